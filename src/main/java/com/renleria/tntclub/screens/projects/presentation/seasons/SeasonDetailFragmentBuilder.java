/*
 * Packs a season detail screen's arguments into a Bundle and later copies them back onto a
 * SeasonDetailFragment's fields. The constructor stores the three required values under fixed
 * keys, and build attaches that Bundle to a new fragment. injectArguments must then run on that
 * fragment before it reads projectName, seasonId, showId, hasBackButton or menuItem.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class SeasonDetailFragmentBuilder {
  /**
   * One instance is shared by every builder of this class and reads the optional hasBackButton and
   * menuItem values.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
  private final Bundle mArguments = new Bundle();

  public SeasonDetailFragmentBuilder(String projectName, long seasonId, long showId) {
    mArguments.putString("projectName", projectName);
    mArguments.putLong("seasonId", seasonId);
    mArguments.putLong("showId", showId);
  }

  public static final void injectArguments(SeasonDetailFragment target) {
    Bundle mArguments = target.getArguments();
    // Arguments are null when setArguments was never called on the fragment.
    if (mArguments == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!mArguments.containsKey("showId")) {
      throw new IllegalStateException("required argument showId is not set");
    }
    target.setShowId(mArguments.getLong("showId"));
    // Keys are checked one at a time, so a missing seasonId throws after setShowId has already run
    // on the target.
    if (!mArguments.containsKey("seasonId")) {
      throw new IllegalStateException("required argument seasonId is not set");
    }
    target.setSeasonId(mArguments.getLong("seasonId"));
    // getBoolean gives false for an absent key, and this builder never writes the flag.
    // hasBackButton therefore keeps its field default unless some other caller stored the flag.
    if (mArguments.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      target.hasBackButton = (Boolean) bundler.get("hasBackButton", mArguments);
    }
    if (!mArguments.containsKey("projectName")) {
      throw new IllegalStateException("required argument projectName is not set");
    }
    target.projectName = mArguments.getString("projectName");
    if (mArguments.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      target.menuItem = (MenuItem) bundler.get("menuItem", mArguments);
    }
  }

  public final SeasonDetailFragment build() {
    SeasonDetailFragment fragment = new SeasonDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
