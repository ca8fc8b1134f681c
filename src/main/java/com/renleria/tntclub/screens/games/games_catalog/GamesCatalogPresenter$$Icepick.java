/*
 * Saves and restores GamesCatalogPresenter's paging state with Icepick. The accumulated games list
 * goes through ParcelerIcePickBundler, while isLastPage and page are stored as plain values. After
 * a restore, getGames finds a non-empty list and shows it without a request, and the next load
 * asks for the saved page.
 */
package com.renleria.tntclub.screens.games.games_catalog;

import android.os.Bundle;

import com.renleria.tntclub.utils.ParcelerIcePickBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GamesCatalogPresenter$$Icepick<T extends GamesCatalogPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.renleria.tntclub.screens.games.games_catalog.GamesCatalogPresenter$$Icepick.", BUNDLERS);
  static {
    BUNDLERS.put("games", new ParcelerIcePickBundler());
  }

  @Override public void restore(T target, Bundle state) {
    // Without a saved bundle the presenter keeps its constructor defaults: an empty list, page 0
    // and isLastPage false.
    if (state == null) return;
    target.games = (ArrayList<com.renleria.tntclub.domain.games.models.Game>) H.getWithBundler(state, "games");
    target.isLastPage = H.getBoolean(state, "isLastPage");
    target.page = H.getInt(state, "page");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putWithBundler(state, "games", target.games);
    H.putBoolean(state, "isLastPage", target.isLastPage);
    H.putInt(state, "page", target.page);
  }
}
