/*
 * Builds the domain-package ProjectsMapper, a different class from the data-layer one with the
 * same simple name, through its no-argument constructor. No flag is set and the scope is the
 * caller's, so every injection yields a new instance.
 */
package com.renleria.tntclub.screens.projects.domain;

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
