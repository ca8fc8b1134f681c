/*
 * Copies the "url" extra onto WebActivity.url; a missing extra throws IllegalStateException, and a
 * non-String value fails the cast.
 */
package com.renleria.tntclub.screens.web;

import com.f2prateek.dart.Dart;

public class WebActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, WebActivity target, Object source) {
    Object extra = finder.getExtra(source, "url");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'url' for field 'url' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.url = (String) extra;
  }
}
