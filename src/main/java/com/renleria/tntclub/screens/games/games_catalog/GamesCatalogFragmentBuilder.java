package com.renleria.tntclub.screens.games.games_catalog;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

/**
 * Builds GamesCatalogFragment with an arguments bundle and later reads those arguments back into
 * its fields.
 */
public final class GamesCatalogFragmentBuilder {
    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

    private final Bundle mArguments;

    /**
     * Creates the builder for creating {@link GamesCatalogFragment} instances.
     */
    public GamesCatalogFragmentBuilder(long collectionId) {
        mArguments = new Bundle();
        mArguments.putLong("collectionId", collectionId);
    }

    /**
     * Injects the arguments set by the {@link GamesCatalogFragmentBuilder} into the
     * fields annotated by {@link com.hannesdorfmann.fragmentargs.annotation.Arg}.
     *
     * @param target The {@link GamesCatalogFragment} instance into which the arguments are
     *               injected.
     */
    public static final void injectArguments(GamesCatalogFragment target) {
        Bundle arguments = target.getArguments();
        if (arguments == null) {
          throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // hasBackButton and menuItem are optional. Each is read only when its flag key is true;
        // otherwise the field keeps its value.
        boolean hasBackButtonHasValue = arguments.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton");
        if (hasBackButtonHasValue) {
          target.hasBackButton = (Boolean) bundler.get("hasBackButton", arguments);
        }
        boolean menuItemHasValue = arguments.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem");
        if (menuItemHasValue) {
          target.menuItem = (MenuItem) bundler.get("menuItem", arguments);
        }
        // collectionId is required. Checking containsKey first keeps a missing value from being
        // read silently as 0 by getLong.
        if (!arguments.containsKey("collectionId")) {
          throw new IllegalStateException("required argument collectionId is not set");
        }
        target.collectionId = arguments.getLong("collectionId");
    }

    /**
     * Create a new Fragment instance and set the arguments (set previously with the builders methods)
     */
    public GamesCatalogFragment build() {
        GamesCatalogFragment fragment = new GamesCatalogFragment();
        // The builder's own Bundle is handed over, so two fragments built from one builder would
        // share it.
        fragment.setArguments(mArguments);
        return fragment;
    }
}
