package com.renleria.tntclub.screens.splash;

import android.net.Uri;

import com.f2prateek.dart.Dart;

public class SplashActivity$$ExtraInjector {
  /**
   * launchData is optional: a plain launch has none.
   */
  public static void inject(Dart.Finder finder, SplashActivity target, Object source) {
    Object extra = finder.getExtra(source, "launchData");
    if (extra != null) {
      target.launchData = (Uri) extra;
    }
  }
}
