/*
 * Copies the required "fromSplash" extra, read from the source through the given finder, into the
 * activity's fromSplash field, and fails when the extra is absent.
 */
package com.renleria.tntclub.screens.authorization;

import com.f2prateek.dart.Dart;

public class AuthorizationActivity$$ExtraInjector {

  public static void inject(Dart.Finder finder, com.renleria.tntclub.screens.authorization.AuthorizationActivity target, Object source) {
    Object object;

    object = finder.getExtra(source, "fromSplash");
    // A missing extra is an error here rather than a default of false, so every launch must supply
    // this key.
    if (object != null) {
      target.fromSplash = (java.lang.Boolean) object;
    } else {
      throw new IllegalStateException("Required extra with key 'fromSplash' for field 'fromSplash' was not found. If this extra is optional add '@Nullable' annotation.");
    }
  }
}
