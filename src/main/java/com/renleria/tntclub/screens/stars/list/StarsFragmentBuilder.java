/*
 * Creates the stars list fragment with an optional menu item in its Bundle, then copies the stored
 * options back through the fragment's setters. Every argument is optional, so a fragment without
 * arguments is left as it is instead of failing.
 */
package com.renleria.tntclub.screens.stars.list;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.renleria.tntclub.domain.config.models.MenuItem;

public final class StarsFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
  private final Bundle mArguments = new Bundle();

  public static final void injectArguments(StarsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      return;
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.setHasBackButton((Boolean) bundler.get("hasBackButton", args));
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.setMenuItem((MenuItem) bundler.get("menuItem", args));
    }
  }

  public final StarsFragmentBuilder menuItem(MenuItem menuItem) {
    // The marker must go in with the value, because injectArguments reads menuItem only when this
    // boolean is true.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem", true);
    bundler.put("menuItem", menuItem, mArguments);
    return this;
  }

  public final StarsFragment build() {
    StarsFragment fragment = new StarsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
