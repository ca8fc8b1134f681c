/*
 * Collects TabFragment arguments in a Bundle and later copies them back into the fragment's
 * fields. Each setter stores a boolean marker alongside the value. injectArguments reads a value
 * only when its marker is true, so an argument that was never set leaves the field at its default.
 */
package com.renleria.tntclub.screens.tab_fragment;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class TabFragmentBuilder {
    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
    private final Bundle mArguments;

    public TabFragmentBuilder() {
        this.mArguments = new Bundle();
    }

    public static final void injectArguments(TabFragment injectTarget) {
        Bundle args = injectTarget.getArguments();
        // hasBackButton can only be stored as TRUE, so a fragment built without it keeps null
        // there, which TabFragment treats like false.
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
            injectTarget.hasBackButton = (Boolean) bundler.get("hasBackButton", args);
        }
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
            injectTarget.menuItem = (MenuItem) bundler.get("menuItem", args);
        }
    }

    public final TabFragment build() {
        TabFragment fragment = new TabFragment();
        fragment.setArguments(this.mArguments);
        return fragment;
    }

    public final TabFragmentBuilder hasBackButton() {
        Boolean value = Boolean.TRUE;
        this.mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton", true);
        bundler.put("hasBackButton", value, this.mArguments);
        return this;
    }

    /**
     * The MenuItem is written through the shared ParcelerArgsBundler under its own name.
     */
    public final TabFragmentBuilder menuItem(MenuItem value) {
        this.mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem", true);
        bundler.put("menuItem", value, this.mArguments);
        return this;
    }
}
