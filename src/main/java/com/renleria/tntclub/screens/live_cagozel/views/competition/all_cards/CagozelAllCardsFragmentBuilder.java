/*
 * FragmentArgs builder for CagozelAllCardsFragment. It puts menuItem into the Bundle through a
 * ParcelerArgsBundler, beside a boolean flag that records the value was set.
 */
package com.renleria.tntclub.screens.live_cagozel.views.competition.all_cards;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class CagozelAllCardsFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public CagozelAllCardsFragmentBuilder() {
    mArguments = new Bundle();
  }

  public CagozelAllCardsFragmentBuilder menuItem(MenuItem menuItem) {
    // injectArguments reads menuItem only when this flag is true, so a fragment built without
    // calling menuItem keeps its own field value.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem", true);
    bundler.put("menuItem", menuItem, mArguments);
    return this;
  }

  public static final void injectArguments(CagozelAllCardsFragment fragment) {
    Bundle args = fragment.getArguments();
    // hasBackButton is read the same way, under its own flag.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.hasBackButton = (Boolean) bundler.get("hasBackButton", args);
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = (MenuItem) bundler.get("menuItem", args);
    }
  }

  public CagozelAllCardsFragment build() {
    CagozelAllCardsFragment fragment = new CagozelAllCardsFragment();
    // The fragment gets this builder's Bundle itself, not a copy.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
