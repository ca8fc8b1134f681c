/*
 * Builds a LiveStreamListFragment with an optional menu item and reads its arguments back.
 * menuItem stores the item through the Parceler bundler and sets a flag key. injectArguments
 * copies a value only when its flag is set, so a field with no stored value keeps its default.
 * build gives every fragment it returns the same Bundle.
 */
package com.renleria.tntclub.screens.live_stream.list;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.renleria.tntclub.domain.config.models.MenuItem;

public final class LiveStreamListFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
  private final Bundle mArguments = new Bundle();

  public final LiveStreamListFragmentBuilder menuItem(MenuItem menuItem) {
    // The flag tells injectArguments that a menu item was stored.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem", true);
    bundler.put("menuItem", menuItem, mArguments);
    return this;
  }

  public static final void injectArguments(LiveStreamListFragment fragment) {
    Bundle args = fragment.getArguments();
    // hasBackButton is read only when its flag is set, and no method here sets that flag.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.hasBackButton = (Boolean) bundler.get("hasBackButton", args);
    }
    // Without a prior menuItem call, getBoolean returns false and the field is left unset.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = (MenuItem) bundler.get("menuItem", args);
    }
  }

  public final LiveStreamListFragment build() {
    LiveStreamListFragment fragment = new LiveStreamListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
