/*
 * Lets Toothpick create ProjectsListFragment instances. It constructs the fragment with its no-arg
 * constructor, then runs the member injector to fill the injected fields from the given scope.
 */
package com.renleria.tntclub.screens.projects.presentation.list;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectsListFragment__Factory implements Factory<com.renleria.tntclub.screens.projects.presentation.list.ProjectsListFragment> {
  private MemberInjector<com.renleria.tntclub.screens.projects.presentation.list.ProjectsListFragment> memberInjector = new com.renleria.tntclub.screens.projects.presentation.list.ProjectsListFragment__MemberInjector();

  @Override public com.renleria.tntclub.screens.projects.presentation.list.ProjectsListFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProjectsListFragment fragment = new com.renleria.tntclub.screens.projects.presentation.list.ProjectsListFragment();
    // Injection runs after construction, so the presenter field is still null inside the
    // constructor.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags return false, so the fragment is neither tied to a scope nor kept as a
   * singleton, and each createInstance call builds a new fragment.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
