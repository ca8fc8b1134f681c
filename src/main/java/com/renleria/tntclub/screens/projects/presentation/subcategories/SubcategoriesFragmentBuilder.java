/*
 * Packs a subcategories screen's id into a Bundle and later copies it back onto a
 * SubcategoriesFragment. build attaches the Bundle to a new fragment. injectArguments must run on
 * that fragment before it reads id, hasBackButton or menuItem.
 */
package com.renleria.tntclub.screens.projects.presentation.subcategories;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class SubcategoriesFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
  private final Bundle mArguments = new Bundle();

  public SubcategoriesFragmentBuilder(String id) {
    mArguments.putString("id", id);
  }

  public static final void injectArguments(SubcategoriesFragment target) {
    Bundle mArguments = target.getArguments();
    if (mArguments == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // hasBackButton and menuItem are read only when their flag keys hold true. This builder never
    // stores those flags, so the fields otherwise keep their defaults.
    if (mArguments.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      target.hasBackButton = (Boolean) bundler.get("hasBackButton", mArguments);
    }
    // A missing id throws here, after hasBackButton may already have been assigned.
    if (!mArguments.containsKey("id")) {
      throw new IllegalStateException("required argument id is not set");
    }
    target.id = mArguments.getString("id");
    if (mArguments.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      target.menuItem = (MenuItem) bundler.get("menuItem", mArguments);
    }
  }

  public final SubcategoriesFragment build() {
    SubcategoriesFragment fragment = new SubcategoriesFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
