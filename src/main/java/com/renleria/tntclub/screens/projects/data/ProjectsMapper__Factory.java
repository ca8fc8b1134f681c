/*
 * Builds the data-layer ProjectsMapper with its no-argument constructor, so createInstance never
 * touches the scope. Every flag is false and the target scope is the caller's, which leaves the
 * mapper unscoped: each injection gets a new, separate instance.
 */
package com.renleria.tntclub.screens.projects.data;

import toothpick.Factory;
import toothpick.Scope;

public final class ProjectsMapper__Factory implements Factory<ProjectsMapper> {
  @SuppressWarnings("unchecked")
  @Override
  public ProjectsMapper createInstance(Scope scope) {
    return new ProjectsMapper();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
