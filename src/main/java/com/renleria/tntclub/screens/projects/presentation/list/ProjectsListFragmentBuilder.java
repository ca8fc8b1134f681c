package com.renleria.tntclub.screens.projects.presentation.list;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

/**
 * The builder of {@link ProjectsListFragment}
 */
@SuppressWarnings("unused")
public final class ProjectsListFragmentBuilder {
    /**
     * One bundler is shared by every builder and puts and reads values through Parceler.
     */
    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
    private final Bundle mArguments = new Bundle();

    /**
     * Construct the bundle for the fragment {@link ProjectsListFragment} with the builder pattern
     */
    public ProjectsListFragmentBuilder menuItem(com.renleria.tntclub.domain.config.models.MenuItem menuItem) {
        // This flag marks menuItem as set; injectArguments reads the value only when the flag is
        // true.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem", true);
        bundler.put("menuItem", menuItem, mArguments);
        return this;
    }

    /**
     * Do the injection into a {@link ProjectsListFragment} instance.
     * This injects the arguments of the builders bundle into the fragment.
     *
     * @param target The target, must not be null
     */
    public static final void injectArguments(ProjectsListFragment target) {
        // The fragment must have an arguments bundle, or the first getBoolean call fails on null.
        Bundle bundle = target.getArguments();
        // This builder never sets this flag, so a fragment built only through it keeps its current
        // hasBackButton value.
        if (bundle.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
            target.hasBackButton = (java.lang.Boolean) bundler.get("hasBackButton", bundle);
        }

        if (bundle.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
            target.menuItem = (com.renleria.tntclub.domain.config.models.MenuItem) bundler.get("menuItem", bundle);
        }

    }

    /**
     * Create a new instance of {@link ProjectsListFragment} with the previously configured bundle with
     * {@link ProjectsListFragmentBuilder} arguments.
     */
    public ProjectsListFragment build() {
        ProjectsListFragment projectsListFragment = new ProjectsListFragment();
        projectsListFragment.setArguments(mArguments);
        return projectsListFragment;
    }

}
