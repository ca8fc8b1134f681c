/*
 * Saves and restores the presenter's collections field in a Bundle under a key prefixed with this
 * class's full name, writing the list through ParcelerIcePickBundler. restore does nothing for a
 * null Bundle, so a fresh start keeps the presenter's empty list; otherwise it sets the field from
 * the Bundle. Superclass state is handled through the super calls, restored after this field and
 * saved before it.
 */
package com.renleria.tntclub.screens.games.main_games;

import android.os.Bundle;

import com.renleria.tntclub.domain.games.models.Collection;
import com.renleria.tntclub.utils.ParcelerIcePickBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainGamesPresenter$$Icepick<T extends MainGamesPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.renleria.tntclub.screens.games.main_games.MainGamesPresenter$$Icepick.", BUNDLERS);
  static {
    BUNDLERS.put("collections", new ParcelerIcePickBundler());
  }

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.collections = (ArrayList<Collection>) H.getWithBundler(state, "collections");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putWithBundler(state, "collections", target.collections);
  }
}
