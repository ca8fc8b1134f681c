package com.renleria.tntclub.screens.photo;

import com.f2prateek.dart.Dart;

public class PhotoDetailActivity$$ExtraInjector {

  /**
   * An absent selectedPosition leaves the field at 0, the first photo.
   */
  public static void inject(Dart.Finder finder, PhotoDetailActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "selectedPosition");
    if (object != null) {
      target.selectedPosition = (int) object;
    }
  }
}
