/*
 * Packs an EpisodesFragment's arguments into a Bundle and later copies them back into the
 * fragment's fields. The constructor stores the required projectId, and build creates the fragment
 * and attaches that Bundle. injectArguments runs on the fragment once it exists and copies
 * projectId. It also copies hasBackButton and menuItem through a Parceler-based bundler, but only
 * when their marker flags are set.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

/**
 * Builder for {@link com.renleria.tntclub.screens.projects.presentation.episodes.EpisodesFragment}
 * <p/>
 * See {@link EpisodesFragment}
 */
public final class EpisodesFragmentBuilder {
    private final Bundle mArguments;

    /**
     * One static bundler is shared by every call to read the optional Parceler-packed values.
     */
    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

    public EpisodesFragmentBuilder(String projectId) {
        mArguments = new Bundle();
        mArguments.putString("projectId", projectId);
    }

    public static final void injectArguments(EpisodesFragment fragment) {
        Bundle args = fragment.getArguments();
        // A fragment made without build, or with no arguments attached, has no Bundle and fails
        // here.
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // Each optional value is read only when its boolean marker key is true. The constructor
        // puts neither marker, so these fields keep their defaults unless something else adds them
        // to the Bundle.
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
            fragment.hasBackButton = (java.lang.Boolean) bundler.get("hasBackButton", args);
        }
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
            fragment.menuItem = (com.renleria.tntclub.domain.config.models.MenuItem) bundler.get("menuItem", args);
        }
        // Only the key's presence is checked. A projectId stored as null passes, leaving the field
        // null.
        if (!args.containsKey("projectId")) {
            throw new IllegalStateException("required argument projectId is not set");
        } else {
            fragment.projectId = args.getString("projectId");
        }
    }

    public EpisodesFragment build() {
        EpisodesFragment fragment = new EpisodesFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
