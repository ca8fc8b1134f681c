package com.renleria.tntclub.screens.stars.detail;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class StarDetailFragmentBuilder {

    private final Bundle mArguments = new Bundle();

    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

    /**
     * Inject the arguments of this builder into the given {@code target}
     *
     * @param target The fragment instance into which you want to inject the
     *               arguments
     */
    public static final void injectArguments(StarDetailFragment target) {
        // Arguments are required. A fragment created without StarDetailFragmentBuilder fails here
        // instead of running with a default starId.
        Bundle arguments = target.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // starId is the only mandatory argument, set by the constructor. hasBackButton and
        // menuItem keep their field defaults unless their flag key is true.
        if (!arguments.containsKey("starId")) {
            throw new IllegalStateException("required argument starId is not set");
        }
        target.starId = arguments.getLong("starId");
        {
            String key = "com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton";
            // getBoolean returns false for an absent key, so the Parceler bundler is read only
            // when a value was stored.
            if (arguments.getBoolean(key)) {
                target.hasBackButton = (Boolean) bundler.get("hasBackButton", arguments);
            }
        }
        {
            String key = "com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem";
            if (arguments.getBoolean(key)) {
                target.menuItem = (MenuItem) bundler.get("menuItem", arguments);
            }
        }
    }

    /**
     * Create the builder for the fragment StarDetailFragment
     *
     */
    public StarDetailFragmentBuilder(long starId) {
        mArguments.putLong("starId", starId);
    }

    /**
     * Builds a new {@link StarDetailFragment} instance and sets the arguments set
     * on this builder.
     *
     * @return A new instance of fragment StarDetailFragment
     */
    public final StarDetailFragment build() {
        StarDetailFragment fragment = new StarDetailFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

}
