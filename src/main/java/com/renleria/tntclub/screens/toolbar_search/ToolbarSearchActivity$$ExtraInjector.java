package com.renleria.tntclub.screens.toolbar_search;

import com.f2prateek.dart.Dart;

public class ToolbarSearchActivity$$ExtraInjector {
  /**
   * hintText is optional: without it the search field keeps the layout's hint.
   */
  public static void inject(Dart.Finder finder, ToolbarSearchActivity target, Object source) {
    Object extra = finder.getExtra(source, "hintText");
    if (extra != null) {
      target.hintText = (String) extra;
    }
  }
}
