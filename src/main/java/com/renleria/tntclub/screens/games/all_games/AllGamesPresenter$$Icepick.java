/*
 * Saves and restores the presenter's state fields in a Bundle under fixed keys. The two lists go
 * through Parceler-based bundlers registered once in a static block. The flag, page and genre id
 * use plain bundle types.
 */
package com.renleria.tntclub.screens.games.all_games;

import android.os.Bundle;

import com.renleria.tntclub.utils.ParcelerIcePickBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AllGamesPresenter$$Icepick<T extends AllGamesPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.renleria.tntclub.screens.games.all_games.AllGamesPresenter$$Icepick.", BUNDLERS);
  static {
    BUNDLERS.put("games", new ParcelerIcePickBundler<java.util.ArrayList<com.renleria.tntclub.domain.games.models.Game>>());
    BUNDLERS.put("genres", new ParcelerIcePickBundler<java.util.ArrayList<com.renleria.tntclub.domain.games.models.Genre>>());
  }

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the presenter keeps its current values and the
    // parent restore is skipped as well.
    if (state == null) {
      return;
    }
    target.games = H.getWithBundler(state, "games");
    target.genres = H.getWithBundler(state, "genres");
    target.isLastPage = H.getBoolean(state, "isLastPage");
    target.page = H.getInt(state, "page");
    target.genreId = H.getLong(state, "genreId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent state is written before these fields; restore does the reverse and reads these
    // fields before handing over to the parent.
    super.save(target, state);
    H.putWithBundler(state, "games", target.games);
    H.putWithBundler(state, "genres", target.genres);
    H.putBoolean(state, "isLastPage", target.isLastPage);
    H.putInt(state, "page", target.page);
    H.putLong(state, "genreId", target.genreId);
  }
}
