/*
 * Packs the method-selection fragment's arguments into a Bundle and reads them back into its
 * fields. The constructor stores both required values under their field names, build attaches that
 * bundle to a new fragment, and injectArguments, run on the fragment later, restores them. It
 * checks in order for a missing bundle, then logingOptions, then phoneNumber, throwing
 * IllegalStateException at the first gap. The inherited hasBackButton and menuItem are optional
 * and are read through the Parceler bundler only when their boolean flag key is true.
 */
package com.renleria.tntclub.screens.authorization.select_method_stage;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class SelectAuthMethodFragmentBuilder {
    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
    private final Bundle mArguments = new Bundle();

    public SelectAuthMethodFragmentBuilder(String[] logingOptions, String phoneNumber) {
        mArguments.putStringArray("logingOptions", logingOptions);
        mArguments.putString("phoneNumber", phoneNumber);
    }

    public static final void injectArguments(SelectAuthMethodFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        } else {
            if (!args.containsKey("logingOptions")) {
                throw new IllegalStateException("required argument logingOptions is not set");
            } else {
                fragment.logingOptions = (String[]) args.getStringArray("logingOptions");
                // containsKey checks the key rather than the value, so a key stored with null,
                // such as a null phoneNumber from the constructor, passes and sets the field to
                // null.
                if (!args.containsKey("phoneNumber")) {
                    throw new IllegalStateException("required argument phoneNumber is not set");
                } else {
                    fragment.phoneNumber = args.getString("phoneNumber");
                    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
                        fragment.hasBackButton = bundler.<Boolean>get("hasBackButton", args);
                    }

                    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
                        fragment.menuItem = bundler.<MenuItem>get("menuItem", args);
                    }

                }
            }
        }
    }

    public final SelectAuthMethodFragment build() {
        SelectAuthMethodFragment fragment = new SelectAuthMethodFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
