/*
 * A Toothpick factory that builds a ProjectsListSearchMapper. It resolves its single ResourceUtils
 * dependency from the scope it is given and passes it to the constructor.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search;

import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class ProjectsListSearchMapper__Factory implements Factory<ProjectsListSearchMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public ProjectsListSearchMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceUtils resourceUtils = targetScope.getInstance(com.renleria.tntclub.systemdata.ResourceUtils.class);
    return new ProjectsListSearchMapper(resourceUtils);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is returned unchanged, so ResourceUtils comes from whichever scope asked
    // for the mapper.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // This flag and the four below all return false, so the mapper carries no scope, singleton or
    // releasable marking.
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
