/*
 * Packs a Game into fragment arguments and reads it back. The constructor writes the game through
 * the Parceler bundler, plus a true boolean marker under the game's custom key. injectArguments
 * requires both the arguments and that marker, then fills game, and fills hasBackButton and
 * menuItem only when their own markers are true. build attaches this builder's Bundle to a new
 * fragment.
 */
package com.renleria.tntclub.screens.games.game_detail;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.renleria.tntclub.domain.games.models.Game;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

/**
 * Builder for {@link GameDetailFragment}.
 */
public final class GameDetailFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
  private final Bundle mArguments;
  public GameDetailFragmentBuilder(Game game) {
    mArguments = new Bundle();
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.game", true);
    bundler.put("game", game, mArguments);
  }
  public static final void injectArguments(GameDetailFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // A missing marker fails with IllegalStateException instead of leaving game null.
    if (!(args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.game"))) {
      throw new IllegalStateException("required argument game is not set");
    }
    fragment.game = (Game) bundler.get("game", args);
    // getBoolean returns false for a missing key, so these optional fields keep their current
    // values unless they were set.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.hasBackButton = (Boolean) bundler.get("hasBackButton", args);
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = (MenuItem) bundler.get("menuItem", args);
    }
  }
  public GameDetailFragment build() {
    GameDetailFragment fragment = new GameDetailFragment();
    // Calling build twice hands the same Bundle object to both fragments.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
