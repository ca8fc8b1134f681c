/*
 * Sets DetailSearchActivity's extras. The ToolbarSearchActivity injector fills the inherited ones
 * first, and then offerId is read and required.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offers;

import com.f2prateek.dart.Dart;
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchActivity$$ExtraInjector;

public class DetailSearchActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, DetailSearchActivity target, Object source) {
    ToolbarSearchActivity$$ExtraInjector.inject(finder, target, source);
    Object extra = finder.getExtra(source, "offerId");
    // A missing or null offerId throws IllegalStateException, so a successful inject always sets
    // the lateinit field; a value of another type fails the cast.
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'offerId' for field 'offerId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.offerId = (String) extra;
  }
}
