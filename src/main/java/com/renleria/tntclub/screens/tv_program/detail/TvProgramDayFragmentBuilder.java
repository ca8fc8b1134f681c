/*
 * Creates TvProgramDayFragment instances with a Bundle that holds the required "date" long, and
 * injectArguments copies that Bundle back into the fragment's fields. The optional hasBackButton
 * and menuItem values are read only when their flag keys are true, and then through
 * ParcelerArgsBundler.
 */
package com.renleria.tntclub.screens.tv_program.detail;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class TvProgramDayFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public TvProgramDayFragmentBuilder(long date) {
    mArguments = new Bundle();
    mArguments.putLong("date", date);
  }

  public static final void injectArguments(TvProgramDayFragment fragment) {
    Bundle args = fragment.getArguments();
    // A missing Bundle or a missing "date" key fails fast with IllegalStateException instead of
    // leaving date at 0.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("date")) {
      throw new IllegalStateException("required argument date is not set");
    }
    fragment.date = args.getLong("date");
    // getBoolean returns false for an absent key, so without the flag the field keeps its existing
    // value.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.hasBackButton = (Boolean) bundler.get("hasBackButton", args);
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = (MenuItem) bundler.get("menuItem", args);
    }
  }

  public final TvProgramDayFragment build() {
    TvProgramDayFragment fragment = new TvProgramDayFragment();
    // Each fragment built by one builder receives the same mArguments Bundle instance.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
