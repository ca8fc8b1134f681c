/*
 * Builds a TabFragmentKt whose arguments sit in a Bundle, and injectArguments later copies them
 * back onto the fragment. Each value goes through the Parceler bundler next to a boolean flag key
 * that records whether it was set.
 */
package com.renleria.tntclub.base.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class TabFragmentKtBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
  private final Bundle mArguments = new Bundle();


  public static final void injectArguments(TabFragmentKt fragment) {
    Bundle arguments = fragment.getArguments();
    String key = "com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton";
    // The flag, not the value, decides: a key that was never put reads false, so the setter is
    // skipped and the fragment keeps its own default.
    if(arguments.getBoolean(key)) {
      fragment.setHasBackButton((Boolean)bundler.get("hasBackButton", arguments));
    }

    key = "com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem";
    if(arguments.getBoolean(key)) {
      fragment.setMenuItem((MenuItem)bundler.get("menuItem", arguments));
    }
  }


  /**
   * A null menuItem still sets the flag to true, so injectArguments will call setMenuItem with
   * null.
   */
  public final TabFragmentKtBuilder menuItem(@Nullable MenuItem menuItem) {
    String key = "com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem";
    mArguments.putBoolean(key, true);
    bundler.put("menuItem", menuItem, mArguments);
    return this;
  }


  public final TabFragmentKt build() {
    TabFragmentKt fragment = new TabFragmentKt();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
