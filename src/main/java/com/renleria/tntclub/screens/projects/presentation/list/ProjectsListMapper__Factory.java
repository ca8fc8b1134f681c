/*
 * Builds ProjectsListMapper for Toothpick by calling its no-arg constructor; the mapper takes
 * nothing from the scope.
 */
package com.renleria.tntclub.screens.projects.presentation.list;

import toothpick.Factory;
import toothpick.Scope;

public final class ProjectsListMapper__Factory implements Factory<com.renleria.tntclub.screens.projects.presentation.list.ProjectsListMapper> {
  @Override public com.renleria.tntclub.screens.projects.presentation.list.ProjectsListMapper createInstance(Scope scope) {
    return new com.renleria.tntclub.screens.projects.presentation.list.ProjectsListMapper();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false: the mapper carries no scope, singleton or releasable annotation for
   * Toothpick to honour, and getTargetScope hands back the caller's scope unchanged.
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
