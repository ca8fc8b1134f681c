/*
 * A Toothpick factory that creates a ProjectsListToolbarSearchActivity with its no-argument
 * constructor. It then fills the activity's injected fields through
 * ProjectsListToolbarSearchActivity__MemberInjector. The activity is returned only after injection
 * has run.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectsListToolbarSearchActivity__Factory implements Factory<ProjectsListToolbarSearchActivity> {
  /**
   * One injector is held per factory and reused for every activity it creates.
   */
  private MemberInjector<ProjectsListToolbarSearchActivity> memberInjector = new ProjectsListToolbarSearchActivity__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public ProjectsListToolbarSearchActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProjectsListToolbarSearchActivity target = new ProjectsListToolbarSearchActivity();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Injection uses the requesting scope as is.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Every annotation flag here is false, so the activity has no scope, singleton or releasable
    // marking.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
