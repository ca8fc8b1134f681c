package com.renleria.tntclub.screens.feed;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class FeedFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  /**
   * Inject the supplied {@code fragment} with the arguments stored in its bundle.
   */
  public static final void injectArguments(final FeedFragment fragment) {
    Bundle args = fragment.getArguments();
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
  public FeedFragmentBuilder() {
  }

  /**
   * Create the {@link FeedFragment} with the arguments supplied to this builder.
   */
  public final FeedFragment build() {
    FeedFragment fragment = new FeedFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Set the value for the field 'menuItem' of the fragment that will be set by {@link #build()}.
   */
  public final FeedFragmentBuilder menuItem(MenuItem menuItem) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem" , true);
    bundler.put("menuItem" , menuItem , mArguments);
    return this;
  }

  /**
   * Set the value for the field 'hasBackButton' of the fragment that will be set by {@link #build()}.
   */
  public final FeedFragmentBuilder hasBackButton(boolean hasBackButton) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton" , true);
    bundler.put("hasBackButton" , hasBackButton , mArguments);
    return this;
  }
}
