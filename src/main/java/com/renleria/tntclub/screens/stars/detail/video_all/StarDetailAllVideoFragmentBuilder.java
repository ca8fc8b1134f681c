/*
 * Creates the all-videos fragment with its arguments in a Bundle, then copies them back into the
 * fragment's fields. The person id is required at both ends. hasBackButton and menuItem are
 * optional and are read through the Parceler bundler only when their marker boolean is set.
 */
package com.renleria.tntclub.screens.stars.detail.video_all;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.renleria.tntclub.domain.config.models.MenuItem;

public final class StarDetailAllVideoFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
  private final Bundle mArguments = new Bundle();

  /**
   * The person id is the only argument this builder writes; injectArguments throws when it is
   * missing.
   */
  public StarDetailAllVideoFragmentBuilder(long personId) {
    mArguments.putLong("personId", personId);
  }

  public static final void injectArguments(StarDetailAllVideoFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // getBoolean yields false for an absent marker, so an option that was never set leaves its
    // field at its default.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.hasBackButton = (Boolean) bundler.get("hasBackButton", args);
    }
    if (!args.containsKey("personId")) {
      throw new IllegalStateException("required argument personId is not set");
    }
    fragment.personId = args.getLong("personId");
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = (MenuItem) bundler.get("menuItem", args);
    }
  }

  public final StarDetailAllVideoFragment build() {
    StarDetailAllVideoFragment fragment = new StarDetailAllVideoFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
