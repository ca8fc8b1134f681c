/*
 * Stores a MenuItem in a Bundle under a flagged key, attaches that Bundle to a new
 * CagozelApprovedFragment, and later copies stored values back into the fragment's fields. Callers
 * chain menuItem and then call build; injectArguments expects the fragment to already hold its
 * arguments Bundle.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class CagozelApprovedFragmentBuilder {
  /**
   * One static instance serves every builder and injectArguments, so values are read back by the
   * same bundler that wrote them.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final android.os.Bundle mArguments;

  public CagozelApprovedFragmentBuilder() {
    mArguments = new Bundle();
  }

  public CagozelApprovedFragmentBuilder menuItem(com.renleria.tntclub.domain.config.models.MenuItem menuItem) {
    // The true flag tells injectArguments that menuItem was supplied; without it the fragment
    // field is left untouched.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem", true);
    bundler.put("menuItem", menuItem, mArguments);
    return this;
  }

  public CagozelApprovedFragment build() {
    CagozelApprovedFragment fragment = new CagozelApprovedFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(final CagozelApprovedFragment fragment) {
    final Bundle args = fragment.getArguments();
    // getArguments returns null when no Bundle was set, so the fragment must come from build or
    // otherwise hold arguments; hasBackButton is assigned only if some caller put its flag into
    // the Bundle.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.hasBackButton = bundler.get("hasBackButton", args);
    }

    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = bundler.get("menuItem", args);
    }
  }
}
