/*
 * Packs the required project model and redirect source into a Bundle, and build attaches that
 * Bundle to a new ProjectDetailFragment. injectArguments later reads the values back into the
 * fragment's fields. It throws IllegalStateException if the bundle or either required key is
 * missing. hasBackButton and menuItem are optional, and each is read through the Parceler bundler
 * only when its marker boolean in the bundle is true.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailRedirect;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class ProjectDetailFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  /**
   * Create the builder for the fragment {@link ProjectDetailFragment}
   */
  public ProjectDetailFragmentBuilder(ProjectModel projectModel, ProjectDetailRedirect redirectSource) {
    mArguments = new Bundle();
    // These key strings must match the ones read in injectArguments. The model is stored as a
    // Parcelable and the redirect source as a Serializable.
    mArguments.putParcelable("projectModel", projectModel);
    mArguments.putSerializable("redirectSource", redirectSource);
  }

  /**
   * Inject the supplied arguments of this builder into the fragment {@link ProjectDetailFragment}
   */
  public static final void injectArguments(ProjectDetailFragment fragment) {
    Bundle args = fragment.getArguments();
    // This is null when the fragment was created without build, for example with a plain
    // constructor.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("projectModel")) {
      throw new IllegalStateException("required argument projectModel is not set");
    }
    fragment.projectModel = (ProjectModel) args.getParcelable("projectModel");
    if (!args.containsKey("redirectSource")) {
      throw new IllegalStateException("required argument redirectSource is not set");
    }
    fragment.redirectSource = (ProjectDetailRedirect) args.getSerializable("redirectSource");
    // getBoolean returns false for an absent key, so without the marker the field keeps its
    // default value.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
      fragment.hasBackButton = (Boolean) bundler.get("hasBackButton", args);
    }

    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
      fragment.menuItem = (MenuItem) bundler.get("menuItem", args);
    }
  }

  /**
   * Create the fragment {@link ProjectDetailFragment} with the arguments of this builder.
   */
  public final ProjectDetailFragment build() {
    ProjectDetailFragment fragment = new ProjectDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
