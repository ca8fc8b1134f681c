package com.renleria.tntclub.screens.live_tntpremier.view;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.ExclusiveItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class PremierPhotoDetailFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  /**
   * Create the builder for the {@link PremierPhotoDetailFragment} fragment.
   */
  public PremierPhotoDetailFragmentBuilder(ExclusiveItem exclusiveItem) {
    mArguments = new Bundle();
    // The true flag under the prefixed key marks exclusiveItem as stored through the Parceler
    // bundler. injectArguments tests this key, not the value, to decide whether the argument was
    // set.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.exclusiveItem", true);
    bundler.put("exclusiveItem", exclusiveItem, mArguments);
  }

  /**
   * Create a {@link PremierPhotoDetailFragment} using the given builder and return it.
   */
  public final PremierPhotoDetailFragment build() {
    PremierPhotoDetailFragment fragment = new PremierPhotoDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Inject the fragment arguments from the {@link PremierPhotoDetailFragment}'s arguments
   * into the given {@link PremierPhotoDetailFragment}.
   *
   * @throws java.lang.IllegalStateException if the fragment has not arguments set or if a
   * required argument is missing.
   */
  public static final void injectArguments(PremierPhotoDetailFragment fragment) {
    Bundle bundle = fragment.getArguments();
    if (bundle == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // getBoolean returns false for an absent key. So hasBackButton and menuItem are only read when
    // their flag was stored, and otherwise keep their field defaults.
    if (bundle.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.hasBackButton = bundler.get("hasBackButton", bundle);
    }
    if (bundle.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = bundler.get("menuItem", bundle);
    }
    // exclusiveItem is required. Without its flag key, injection throws instead of leaving the
    // field unset.
    if (bundle.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.exclusiveItem")) {
      fragment.exclusiveItem = bundler.get("exclusiveItem", bundle);
    }
    else {
      throw new IllegalStateException("required argument exclusiveItem is not set");
    }
  }
}
