/*
 * Packs a seasons list screen's projectId into a Bundle and later copies it back onto a
 * SeasonsFragment. build attaches the Bundle to a new fragment. injectArguments must run on that
 * fragment before it reads projectId, hasBackButton or menuItem.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class SeasonsFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
  private final Bundle mArguments = new Bundle();

  public SeasonsFragmentBuilder(String projectId) {
    mArguments.putString("projectId", projectId);
  }

  public static final void injectArguments(SeasonsFragment target) {
    Bundle mArguments = target.getArguments();
    if (mArguments == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // An optional value is read only when its flag key holds true. getBoolean returns false for an
    // absent key, and this builder never sets these flags, so both fields otherwise keep their
    // defaults.
    if (mArguments.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      target.hasBackButton = (Boolean) bundler.get("hasBackButton", mArguments);
    }
    if (mArguments.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      target.menuItem = (MenuItem) bundler.get("menuItem", mArguments);
    }
    // The required check comes last, so both optional fields may already be assigned when this
    // throws.
    if (!mArguments.containsKey("projectId")) {
      throw new IllegalStateException("required argument projectId is not set");
    }
    target.projectId = mArguments.getString("projectId");
  }

  public final SeasonsFragment build() {
    SeasonsFragment fragment = new SeasonsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
