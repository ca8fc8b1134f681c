package com.renleria.tntclub.screens.live_tntpremier.view;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.renleria.tntclub.screens.live_tntpremier.ResponseFragmentStrings;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class SubmitButtonResponseFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  /**
   * Create the builder for the {@link SubmitButtonResponseFragment} fragment.
   */
  public SubmitButtonResponseFragmentBuilder(ResponseFragmentStrings responseFragmentStrings) {
    mArguments = new Bundle();
    // The flag key tells injectArguments that responseFragmentStrings went through the Parceler
    // bundler. The constructor always sets it, so every fragment built here carries it.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.responseFragmentStrings", true);
    bundler.put("responseFragmentStrings", responseFragmentStrings, mArguments);
  }

  /**
   * Create a {@link SubmitButtonResponseFragment} using the given builder and return it.
   */
  public final SubmitButtonResponseFragment build() {
    SubmitButtonResponseFragment fragment = new SubmitButtonResponseFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Inject the fragment arguments from the {@link SubmitButtonResponseFragment}'s arguments
   * into the given {@link SubmitButtonResponseFragment}.
   *
   * @throws java.lang.IllegalStateException if the fragment has not arguments set or if a
   * required argument is missing.
   */
  public static final void injectArguments(SubmitButtonResponseFragment fragment) {
    Bundle bundle = fragment.getArguments();
    if (bundle == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // responseFragmentStrings is required and checked before the optional fields. If its flag is
    // absent, injection throws and nothing further is read.
    if (bundle.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.responseFragmentStrings")) {
      fragment.responseFragmentStrings = bundler.get("responseFragmentStrings", bundle);
    }
    else {
      throw new IllegalStateException("required argument responseFragmentStrings is not set");
    }
    if (bundle.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.hasBackButton = bundler.get("hasBackButton", bundle);
    }
    if (bundle.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = bundler.get("menuItem", bundle);
    }
    // email is stored as a plain String with no flag, so presence is tested with containsKey.
    // Passing null to email() still adds the key, and null is injected.
    if (bundle.containsKey("email")) {
      fragment.email = bundle.getString("email");
    }
  }

  /**
   * Optional argument. Calling it again overwrites the earlier value under the same key.
   */
  public final SubmitButtonResponseFragmentBuilder email(String email) {
    mArguments.putString("email", email);
    return this;
  }
}
