/*
 * Packs the fragment's arguments into a Bundle and later unpacks them into its fields. The
 * constructor stores the required personId, and build attaches that Bundle to a new fragment.
 * injectArguments reads the Bundle back, throwing if the Bundle or personId is missing, and it
 * copies hasBackButton and menuItem only when their marker booleans are set.
 */
package com.renleria.tntclub.screens.songs.detail.video;

import android.os.Bundle;

public final class SingerDetailAllVideoFragmentBuilder {
  private static final com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler bundler = new com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler();

  private final android.os.Bundle mArguments;

  public SingerDetailAllVideoFragmentBuilder(long personId) {
    mArguments = new Bundle();
    mArguments.putLong("personId",personId);
  }

  public static final void injectArguments(SingerDetailAllVideoFragment f) {
    android.os.Bundle args = f.getArguments();
    // A fragment built without this builder has no Bundle, and it fails here before any field is
    // touched.
    if (args==null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    String key;
    // The optional values go through the Parceler bundler only when their marker boolean is true.
    // getBoolean returns false for a missing key, so an absent optional leaves its field
    // unchanged.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      key="hasBackButton";
      f.hasBackButton = (java.lang.Boolean) bundler.get(key, args);
    }
    // containsKey is checked first because getLong would return 0 for a missing key instead of
    // failing.
    if (!args.containsKey("personId")) {
      throw new IllegalStateException("required argument personId is not set"); 
    }
    f.personId = args.getLong("personId");
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      key="menuItem";
      f.menuItem = (com.renleria.tntclub.domain.config.models.MenuItem) bundler.get(key, args);
    }
  }

  /**
   * Each call makes a new fragment carrying the arguments collected so far. injectArguments must
   * then run on that fragment to fill its fields.
   */
  public final SingerDetailAllVideoFragment build() {
    SingerDetailAllVideoFragment  fragment = new SingerDetailAllVideoFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
