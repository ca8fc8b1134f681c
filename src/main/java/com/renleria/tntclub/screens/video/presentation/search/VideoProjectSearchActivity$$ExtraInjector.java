/*
 * Reads the extras of a VideoProjectSearchActivity through Dart's finder. It runs the
 * ToolbarSearchActivity extra injection first, then requires the hintText extra.
 */
package com.renleria.tntclub.screens.video.presentation.search;

import com.f2prateek.dart.Dart;
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchActivity$$ExtraInjector;

import java.util.Objects;

public class VideoProjectSearchActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final VideoProjectSearchActivity target, Object source) {
    ToolbarSearchActivity$$ExtraInjector.inject(finder, target, source);
    Object obj;
    obj = finder.getExtra(source, "hintText");
    // A missing hintText stops with an IllegalStateException naming the key, so every launch has
    // to supply it, for example through the intent builder's hintText step.
    if (obj == null) {
      throw new IllegalStateException("Required extra with key 'hintText' for field 'hintText' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    String hintText = (java.lang.String) obj;
    Objects.requireNonNull(target);
  }
}
