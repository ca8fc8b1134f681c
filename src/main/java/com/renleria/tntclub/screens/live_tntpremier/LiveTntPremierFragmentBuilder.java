/*
 * Builds a LiveTntPremierFragment with an optional menu item and reads its arguments back.
 * menuItem stores the item through the Parceler bundler beside a flag key. injectArguments copies
 * a value only when its flag is set. build gives every fragment it makes this builder's single
 * Bundle.
 */
package com.renleria.tntclub.screens.live_tntpremier;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class LiveTntPremierFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  /**
   * One Bundle per builder, shared by every fragment that build returns.
   */
  private final Bundle mArguments;

  public LiveTntPremierFragmentBuilder() {
    mArguments = new Bundle();
  }

  public LiveTntPremierFragmentBuilder menuItem(MenuItem menuItem) {
    // The flag tells injectArguments that a menu item was stored.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem", true);
    bundler.put("menuItem", menuItem, mArguments);
    return this;
  }

  public static final void injectArguments(LiveTntPremierFragment fragment) {
    Bundle args = fragment.getArguments();
    // The hasBackButton flag is never set by this builder, so the field keeps its default unless
    // another writer sets the flag.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.hasBackButton = (Boolean) bundler.get("hasBackButton", args);
    }
    // Without a prior menuItem call, getBoolean returns false and menuItem stays unset.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = (MenuItem) bundler.get("menuItem", args);
    }
  }

  public LiveTntPremierFragment build() {
    LiveTntPremierFragment fragment = new LiveTntPremierFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
