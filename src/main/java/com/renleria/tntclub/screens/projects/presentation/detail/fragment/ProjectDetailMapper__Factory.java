/*
 * Toothpick factory that returns a new ProjectDetailMapper from its no-argument constructor. It
 * needs no dependencies and does no member injection. It declares no scope, singleton or
 * releasable annotation.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings({
    "unchecked",
    "deprecated"
})
public final class ProjectDetailMapper__Factory implements Factory<ProjectDetailMapper> {

  @Override
  public ProjectDetailMapper createInstance(Scope scope) {
    // The scope parameter goes unused, and a fresh mapper is built on every call.
    ProjectDetailMapper projectDetailMapper = new ProjectDetailMapper();
    return projectDetailMapper;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
