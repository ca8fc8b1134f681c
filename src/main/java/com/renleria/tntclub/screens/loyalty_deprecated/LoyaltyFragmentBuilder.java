/*
 * Puts LoyaltyFragment's arguments into a Bundle and reads them back into its fields. The
 * constructor stores the required url, and menuItem adds an optional Parceler-wrapped item along
 * with its flag. build attaches the Bundle, and injectArguments copies hasBackButton, menuItem and
 * url into the fragment.
 */
package com.renleria.tntclub.screens.loyalty_deprecated;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class LoyaltyFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public LoyaltyFragmentBuilder(String url) {
    mArguments.putString("url", url);
  }

  public static final void injectArguments(LoyaltyFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Each optional value is read only when its flag key is true, and getBoolean gives false for a
    // missing flag.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.hasBackButton = (Boolean) bundler.get("hasBackButton", args);
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = (MenuItem) bundler.get("menuItem", args);
    }
    // putString with a null url still creates the key, so this check passes and url becomes null.
    if (!args.containsKey("url")) {
      throw new IllegalStateException("required argument url is not set");
    }
    fragment.url = args.getString("url");
  }

  public final LoyaltyFragmentBuilder menuItem(MenuItem menuItem) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem", true);
    bundler.put("menuItem", menuItem, mArguments);
    return this;
  }

  public LoyaltyFragment build() {
    LoyaltyFragment fragment = new LoyaltyFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
