/*
 * Builds ProjectsListPresenter for Toothpick through constructor injection. It pulls a
 * ProjectsUseCase, a ProjectsListMapper and a SchedulersProvider from the scope and passes them to
 * the constructor in that order.
 */
package com.renleria.tntclub.screens.projects.presentation.list;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class ProjectsListPresenter__Factory implements
    Factory<com.renleria.tntclub.screens.projects.presentation.list.ProjectsListPresenter> {
  @Override
  public com.renleria.tntclub.screens.projects.presentation.list.ProjectsListPresenter createInstance(
      Scope scope) {
    // getTargetScope returns the scope unchanged, so all three dependencies come from the scope
    // the caller passed in.
    Scope targetScope = getTargetScope(scope);
    ProjectsUseCase projectsUseCase = targetScope.getInstance(ProjectsUseCase.class);
    // The mapper is requested from the same scope, which lets ProjectsListMapper__Factory build it
    // when nothing else is bound for that type.
    ProjectsListMapper projectsListMapper = targetScope.getInstance(ProjectsListMapper.class);
    SchedulersProvider schedulers = targetScope.getInstance(SchedulersProvider.class);
    return new ProjectsListPresenter(projectsUseCase, projectsListMapper, schedulers);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
