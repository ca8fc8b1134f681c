/*
 * Builds a SpinnerFragment whose arguments Bundle holds a MenuItem stored through a
 * Parceler-backed bundler. injectArguments reads that Bundle back into the fragment's fields. Each
 * value goes with a boolean flag key, and a field is read back only when its flag is true.
 */
package com.renleria.tntclub.screens.spinner;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class SpinnerFragmentBuilder {
    private final Bundle mArguments;

    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

    public SpinnerFragmentBuilder() {
        mArguments = new Bundle();
    }

    public SpinnerFragmentBuilder menuItem(MenuItem menuItem) {
        // The boolean flag records that menuItem was set. injectArguments reads the value only
        // when this flag is true.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem", true);
        bundler.put("menuItem", menuItem, mArguments);
        return this;
    }

    public SpinnerFragment build() {
        SpinnerFragment fragment = new SpinnerFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public static final void injectArguments(SpinnerFragment target) {
        // getArguments must be non-null here, so the fragment has to come from build() or have
        // arguments set some other way.
        Bundle args = target.getArguments();
        // Without this flag, hasBackButton keeps its field default; this builder has no setter
        // that writes the flag.
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
            target.hasBackButton = (Boolean) bundler.get("hasBackButton", args);
        }
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
            target.menuItem = (MenuItem) bundler.get("menuItem", args);
        }
    }
}
