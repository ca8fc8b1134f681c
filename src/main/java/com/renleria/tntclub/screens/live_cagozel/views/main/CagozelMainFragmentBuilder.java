/*
 * Stores a MenuItem in a Bundle under a flagged key, attaches that Bundle to a new
 * CagozelMainFragment, and later copies stored values back into the fragment's fields. Callers
 * chain menuItem and then call build; injectArguments expects the fragment to already hold its
 * arguments Bundle.
 */
package com.renleria.tntclub.screens.live_cagozel.views.main;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class CagozelMainFragmentBuilder {
  /**
   * One static instance serves every builder and the static injectArguments, so the same bundler
   * reads back what it wrote.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final android.os.Bundle mArguments;

  public CagozelMainFragmentBuilder() {
    mArguments = new Bundle();
  }

  public CagozelMainFragmentBuilder menuItem(com.renleria.tntclub.domain.config.models.MenuItem menuItem) {
    // injectArguments reads menuItem only when this flag is true, so a builder that never calls
    // menuItem leaves the fragment field untouched.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem", true);
    bundler.put("menuItem", menuItem, mArguments);
    return this;
  }

  public CagozelMainFragment build() {
    CagozelMainFragment fragment = new CagozelMainFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(final CagozelMainFragment fragment) {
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
