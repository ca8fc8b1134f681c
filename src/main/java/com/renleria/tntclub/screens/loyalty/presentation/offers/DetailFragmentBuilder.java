/*
 * Carries DetailFragment's name and offerId in a Bundle. The constructor stores them, build
 * attaches the Bundle to a new fragment, and injectArguments copies them back into the fragment's
 * fields.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offers;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class DetailFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public DetailFragmentBuilder(String name, String offerId) {
    mArguments.putString("name", name);
    mArguments.putString("offerId", offerId);
  }

  /**
   * Fails with IllegalStateException on a fragment without arguments or without the name or
   * offerId key. A key stored with a null value passes and leaves its field null.
   */
  public static final void injectArguments(DetailFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // hasBackButton and menuItem are optional. Each is read through the Parceler bundler only when
    // its flag key holds true, and an absent flag reads as false.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.hasBackButton = (Boolean) bundler.get("hasBackButton", args);
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = (MenuItem) bundler.get("menuItem", args);
    }
    if (!args.containsKey("name")) {
      throw new IllegalStateException("required argument name is not set");
    }
    fragment.name = args.getString("name");
    if (!args.containsKey("offerId")) {
      throw new IllegalStateException("required argument offerId is not set");
    }
    fragment.offerId = args.getString("offerId");
  }

  public DetailFragment build() {
    DetailFragment fragment = new DetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
