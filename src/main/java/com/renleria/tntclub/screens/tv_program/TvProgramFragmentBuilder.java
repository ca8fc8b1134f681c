package com.renleria.tntclub.screens.tv_program;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

/**
 * Creates an instance of {@link TvProgramFragment} with its arguments and injects them
 * back into the fragment through {@link #injectArguments(TvProgramFragment)}.
 */
public final class TvProgramFragmentBuilder {

    private final Bundle mArguments = new Bundle();

    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler( );

    /**
     * Each value is read only when its marker flag is set in the bundle, so a missing argument
     * leaves its field untouched. getArguments() must not be null.
     */
    public static final void injectArguments (TvProgramFragment tvProgramFragment) {
    Bundle args = tvProgramFragment.getArguments();
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      tvProgramFragment.hasBackButton = (java.lang.Boolean) bundler.get("hasBackButton", args);
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      tvProgramFragment.menuItem = (com.renleria.tntclub.domain.config.models.MenuItem) bundler.get("menuItem", args);
    }
  }

    /**
     * Set the argument with key "menuItem"
     */
    
    public final TvProgramFragmentBuilder menuItem(com.renleria.tntclub.domain.config.models.MenuItem menuItem) {
        // This flag records that menuItem was stored. injectArguments checks it before reading the
        // value.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem", true);
    bundler.put("menuItem", menuItem, mArguments); 
        return this;
    }

    /**
     * Creates an instance of {@link TvProgramFragment} with the collected arguments
     */
    
    public final TvProgramFragment build () {
        TvProgramFragment tvProgramFragment = new TvProgramFragment();
        // The arguments are attached before the fragment is returned, so injectArguments can find
        // them later.
        tvProgramFragment.setArguments(mArguments);
        return tvProgramFragment;
    }
    

}
