/*
 * Copies the required "game" extra from the source into the activity's game field. It throws
 * IllegalStateException when the extra is absent, and a value of another type fails the cast with
 * ClassCastException.
 */
package com.renleria.tntclub.screens.games.game_detail;

import com.f2prateek.dart.Dart;
import com.renleria.tntclub.domain.games.models.Game;

public class GameDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, GameDetailActivity target, Object source) {
    Object object = finder.getExtra(source, "game");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'game' for field 'game' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.game = (Game) object;
  }
}
