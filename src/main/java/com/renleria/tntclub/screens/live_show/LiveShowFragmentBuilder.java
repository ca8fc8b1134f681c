/*
 * Collects arguments for a LiveShowFragment into a Bundle and copies them back onto the fragment.
 * menuItem(...) stores a value together with a presence flag, and build() attaches the Bundle to a
 * new fragment. injectArguments later restores hasBackButton and menuItem only when their flags
 * are set, so an omitted argument leaves its field at its prior value.
 */
package com.renleria.tntclub.screens.live_show;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class LiveShowFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public LiveShowFragmentBuilder() {
    mArguments = new Bundle();
  }

  /**
   * Reads the Bundle the fragment holds when this runs, so it works on a fragment recreated by the
   * framework as well as on one fresh from build().
   */
  public static final void injectArguments(LiveShowFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.hasBackButton = (Boolean) bundler.get("hasBackButton", args);
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = (MenuItem) bundler.get("menuItem", args);
    }
  }

  public final LiveShowFragment build() {
    LiveShowFragment fragment = new LiveShowFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public final LiveShowFragmentBuilder menuItem(MenuItem menuItem) {
    // The flag is what injectArguments tests, so storing the value without this flag would leave
    // menuItem unrestored.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem", true);
    bundler.put("menuItem", menuItem, mArguments);
    return this;
  }
}
