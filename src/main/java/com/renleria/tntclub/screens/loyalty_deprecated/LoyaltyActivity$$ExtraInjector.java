/*
 * Copies the required "url" extra from the source into LoyaltyActivity's url field, and throws
 * IllegalStateException when the finder returns null for it.
 */
package com.renleria.tntclub.screens.loyalty_deprecated;

import com.f2prateek.dart.Dart;

public class LoyaltyActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, LoyaltyActivity target, Object source) {
    Object extra = finder.getExtra(source, "url");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'url' for field 'url' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.url = (String) extra;
  }
}
