/*
 * Carries OfferDetailFragment's arguments in a Bundle. The constructor stores name, offerDetailId
 * and url, build attaches that Bundle to a new fragment, and injectArguments later copies the
 * values back into the fragment's fields. hasBackButton and menuItem go through the Parceler
 * bundler instead.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offer_detail;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class OfferDetailFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public OfferDetailFragmentBuilder(String name, String offerDetailId, String url) {
    mArguments.putString("name", name);
    mArguments.putString("offerDetailId", offerDetailId);
    mArguments.putString("url", url);
  }

  /**
   * The one-call form of the constructor followed by build.
   */
  public static OfferDetailFragment newOfferDetailFragment(String name, String offerDetailId, String url) {
    return new OfferDetailFragmentBuilder(name, offerDetailId, url).build();
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or lacks any of the three
   * required keys. A key that is present but holds null still passes and sets its field to null.
   */
  public static final void injectArguments(OfferDetailFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // hasBackButton and menuItem are optional: each is read only when its flag key holds true. An
    // absent flag reads as false, so the field keeps its own value.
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
    if (!args.containsKey("offerDetailId")) {
      throw new IllegalStateException("required argument offerDetailId is not set");
    }
    fragment.offerDetailId = args.getString("offerDetailId");
    if (!args.containsKey("url")) {
      throw new IllegalStateException("required argument url is not set");
    }
    fragment.url = args.getString("url");
  }

  /**
   * Every call creates a new fragment and gives it this builder's argument Bundle.
   */
  public OfferDetailFragment build() {
    OfferDetailFragment fragment = new OfferDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
