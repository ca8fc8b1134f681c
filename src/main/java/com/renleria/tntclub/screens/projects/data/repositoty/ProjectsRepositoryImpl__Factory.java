/*
 * Assembles the singleton ProjectsRepositoryImpl in the root scope from an API worker, a
 * persistence worker, the data-layer mapper and a SchedulersProvider. Because the target scope is
 * the root and the singleton flag is true, Toothpick creates the repository once and hands the
 * same object to every scope that asks.
 */
package com.renleria.tntclub.screens.projects.data.repositoty;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class ProjectsRepositoryImpl__Factory implements Factory<ProjectsRepositoryImpl> {
  @Override
  public ProjectsRepositoryImpl createInstance(Scope scope) {
    // All four lookups run against the root scope, so bindings installed only in child scopes are
    // not visible here and cannot supply these arguments.
    Scope toothpickRegistryPrivateScope = getTargetScope(scope);
    com.renleria.tntclub.screens.projects.data.api.ProjectsApiWorker projectsApiWorker = (com.renleria.tntclub.screens.projects.data.api.ProjectsApiWorker) toothpickRegistryPrivateScope.getInstance(com.renleria.tntclub.screens.projects.data.api.ProjectsApiWorker.class);
    // The persistence worker and the mapper come from unscoped factories. Since the repository is
    // built only once, it keeps the single instances it received at that moment.
    com.renleria.tntclub.screens.projects.data.local.ProjectsPersistWorker projectsPersistWorker = (com.renleria.tntclub.screens.projects.data.local.ProjectsPersistWorker) toothpickRegistryPrivateScope.getInstance(com.renleria.tntclub.screens.projects.data.local.ProjectsPersistWorker.class);
    com.renleria.tntclub.screens.projects.data.ProjectsMapper projectsMapper = (com.renleria.tntclub.screens.projects.data.ProjectsMapper) toothpickRegistryPrivateScope.getInstance(com.renleria.tntclub.screens.projects.data.ProjectsMapper.class);
    SchedulersProvider schedulersProvider = (SchedulersProvider) toothpickRegistryPrivateScope.getInstance(SchedulersProvider.class);
    return new ProjectsRepositoryImpl(projectsApiWorker, projectsPersistWorker, projectsMapper, schedulersProvider);
  }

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
