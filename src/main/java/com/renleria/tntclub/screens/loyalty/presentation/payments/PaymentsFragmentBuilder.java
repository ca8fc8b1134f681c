package com.renleria.tntclub.screens.loyalty.presentation.payments;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class PaymentsFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  /**
   * Create the builder for the {@link PaymentsFragment} fragment.
   */
  public PaymentsFragmentBuilder() {
    // There are no required arguments, so the builder starts with an empty Bundle. build() still
    // attaches it, so getArguments() returns that Bundle.
    mArguments = new Bundle();
  }

  /**
   * Create a {@link PaymentsFragment} using the given builder and return it.
   */
  public final PaymentsFragment build() {
    PaymentsFragment fragment = new PaymentsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Inject the fragment arguments from the {@link PaymentsFragment}'s arguments
   * into the given {@link PaymentsFragment}.
   */
  public static final void injectArguments(PaymentsFragment fragment) {
    Bundle bundle = fragment.getArguments();
    // Both fields are optional. getBoolean is false when the flag is absent, so unset fields keep
    // their defaults.
    if (bundle.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.hasBackButton = bundler.get("hasBackButton", bundle);
    }
    if (bundle.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = bundler.get("menuItem", bundle);
    }
  }

  public final PaymentsFragmentBuilder menuItem(MenuItem menuItem) {
    // injectArguments reads menuItem only when this flag is true. Without it, the bundled value
    // would be ignored.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem", true);
    bundler.put("menuItem", menuItem, mArguments);
    return this;
  }
}
