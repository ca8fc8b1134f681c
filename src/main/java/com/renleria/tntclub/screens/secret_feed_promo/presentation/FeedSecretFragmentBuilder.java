package com.renleria.tntclub.screens.secret_feed_promo.presentation;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class FeedSecretFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  /**
   * Inject the supplied {@code fragment} with the arguments stored in its bundle.
   */
  public static final void injectArguments(final FeedSecretFragment fragment) {
    // Expects the fragment to carry a bundle, which build() always sets.
    Bundle args = fragment.getArguments();
    // Parceler-wrapped fields are read only when their marker boolean is true. Otherwise the field
    // keeps its default. No setter here writes the hasBackButton marker.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")){
      fragment.hasBackButton = (Boolean) bundler.get("hasBackButton" , args);
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")){
      fragment.menuItem = (MenuItem)  bundler.get("menuItem" , args);
    }
  }

  /**
   * Create the FragmentBuilder.
   */
  public FeedSecretFragmentBuilder() {
  }

  /**
   * Create the {@link FeedSecretFragment} with the arguments supplied to this builder.
   */
  public final FeedSecretFragment build() {
    FeedSecretFragment fragment = new FeedSecretFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Set the value for the field 'menuItem' of the fragment that will be set by {@link #build()}.
   */
  public final FeedSecretFragmentBuilder menuItem(MenuItem menuItem) {
    // The marker flag must be written along with the value, or injectArguments skips reading
    // menuItem.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem" , true);
    bundler.put("menuItem" , menuItem , mArguments);
    return this;
  }
}
