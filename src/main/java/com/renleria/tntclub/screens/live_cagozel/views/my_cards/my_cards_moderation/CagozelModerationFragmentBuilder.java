/*
 * Collects arguments for a CagozelModerationFragment into a Bundle and copies them back onto the
 * fragment's fields later. A caller chains menuItem(...) and then build(), which attaches the
 * Bundle as the fragment's arguments. The fragment later calls injectArguments, which reads each
 * value only when its companion boolean flag key is set. A field whose flag is absent keeps
 * whatever value it already had.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_moderation;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class CagozelModerationFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public CagozelModerationFragmentBuilder() {
    mArguments = new Bundle();
  }

  public CagozelModerationFragmentBuilder menuItem(com.renleria.tntclub.domain.config.models.MenuItem menuItem) {
    // The flag key is set before the value is stored, so injectArguments can tell an argument that
    // was never supplied apart from one supplied as null.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem", true);
    bundler.put("menuItem", menuItem, mArguments);
    return this;
  }

  public CagozelModerationFragment build() {
    CagozelModerationFragment fragment = new CagozelModerationFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Each argument is checked on its own flag, so the menu item and the back-button setting can
   * each be present without the other.
   */
  public static final void injectArguments(CagozelModerationFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.hasBackButton = (Boolean) bundler.get("hasBackButton", args);
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = (MenuItem) bundler.get("menuItem", args);
    }
  }
}
