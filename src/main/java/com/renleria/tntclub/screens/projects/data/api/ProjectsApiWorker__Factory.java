/*
 * Builds ProjectsApiWorker from a single ProjectsApi dependency and registers it as a singleton
 * tied to the root scope. Because getTargetScope climbs to the root, both the ProjectsApi lookup
 * and the cached worker live there, so every scope shares one worker.
 */
package com.renleria.tntclub.screens.projects.data.api;

import toothpick.Factory;
import toothpick.Scope;

public final class ProjectsApiWorker__Factory implements Factory<ProjectsApiWorker> {
  @SuppressWarnings("unchecked")
  @Override
  public ProjectsApiWorker createInstance(Scope scope) {
    Scope toothpickRegistryPrivateScope = getTargetScope(scope);
    com.renleria.tntclub.screens.projects.data.api.ProjectsApi projectsApi = (com.renleria.tntclub.screens.projects.data.api.ProjectsApi) toothpickRegistryPrivateScope.getInstance(com.renleria.tntclub.screens.projects.data.api.ProjectsApi.class);
    return new ProjectsApiWorker(projectsApi);
  }

  /**
   * Requests made from any child scope are redirected here to the root, which is why ProjectsApi
   * must be resolvable from the root scope itself.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
    return true;
  }
}
