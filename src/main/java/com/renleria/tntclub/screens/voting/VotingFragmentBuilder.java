/*
 * Packs VotingFragment arguments into a Bundle and writes them back onto the fragment's fields.
 * Each argument goes through the Parceler bundler under its own key, beside a boolean flag key
 * that marks it as set.
 */
package com.renleria.tntclub.screens.voting;

import android.os.Bundle;

public final class VotingFragmentBuilder {
  private static final com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler bundler = new com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler();

  private final android.os.Bundle mArguments;

  public VotingFragmentBuilder() {
    mArguments = new Bundle();
  }

  /**
   * Each argument is read only when its flag is true, so a field whose argument was never set
   * keeps its default.
   */
  public static final void injectArguments(VotingFragment f) {
    android.os.Bundle args = f.getArguments();
    String key;
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      key="hasBackButton";
      f.hasBackButton = (java.lang.Boolean) bundler.get(key, args);
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      key="menuItem";
      f.menuItem = (com.renleria.tntclub.domain.config.models.MenuItem) bundler.get(key, args);
    }
  }

  public final VotingFragment build() {
    VotingFragment  fragment = new VotingFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * The flag is set next to the value so that injectArguments reads the value back.
   */
  public final VotingFragmentBuilder menuItem(com.renleria.tntclub.domain.config.models.MenuItem menuItem) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem",true);
    bundler.put("menuItem",menuItem,mArguments);
    return this;
  }
}
