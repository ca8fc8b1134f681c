/*
 * Copies the required collectionId and title intent extras into GamesCatalogActivity's fields
 * through Dart, throwing IllegalStateException when either one is absent. The activity reads both
 * fields in onCreate, so injection must happen before then.
 */
package com.renleria.tntclub.screens.games.games_catalog;

import com.f2prateek.dart.Dart;

public class GamesCatalogActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, GamesCatalogActivity target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "collectionId");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'collectionId' for field 'collectionId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The extra is cast to Long and unboxed into the long field, matching the long value the
    // intent builder writes.
    target.collectionId = (Long) extra;
    extra = finder.getExtra(source, "title");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'title' for field 'title' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.title = (String) extra;
  }
}
