/*
 * Carries MegafonAskDetailFragment's required PostHero argument in a Bundle. The constructor wraps
 * the hero and sets its flag key, build attaches the Bundle, and injectArguments reads the hero
 * back.
 */
package com.renleria.tntclub.screens.megafon;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.renleria.tntclub.screens.megafon.models.PostHero;

/**
 * FragmentArgs builder of MegafonAskDetailFragment, written in the form of the generated ones.
 */
public final class MegafonAskDetailFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public MegafonAskDetailFragmentBuilder(PostHero hero) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hero", true);
    bundler.put("hero", hero, mArguments);
  }

  public static final void injectArguments(MegafonAskDetailFragment fragment) {
    Bundle args = fragment.getArguments();
    // One check covers both a fragment built without arguments and a Bundle without the hero flag,
    // and either case throws before the value is read.
    if (args == null || !args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hero")) {
      throw new IllegalStateException("required argument hero is not set");
    }
    fragment.hero = bundler.get("hero", args);
  }

  public MegafonAskDetailFragment build() {
    MegafonAskDetailFragment fragment = new MegafonAskDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
