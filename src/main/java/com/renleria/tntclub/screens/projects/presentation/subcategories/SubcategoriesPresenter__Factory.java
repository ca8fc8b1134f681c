/*
 * Builds SubcategoriesPresenter objects for Toothpick by resolving a ProjectsUseCase and a
 * SubcategoriesMapper from the given scope and passing them to the constructor. Each call returns
 * a new presenter. getTargetScope returns the caller's scope, and all annotation queries return
 * false.
 */
package com.renleria.tntclub.screens.projects.presentation.subcategories;

import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class SubcategoriesPresenter__Factory implements Factory<SubcategoriesPresenter> {
  @Override public SubcategoriesPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProjectsUseCase projectsUseCase = targetScope.getInstance(ProjectsUseCase.class);
    SubcategoriesMapper subcategoriesMapper = targetScope.getInstance(SubcategoriesMapper.class);
    // The constructor arguments follow this order. If either lookup above throws, no presenter is
    // created.
    SubcategoriesPresenter subcategoriesPresenter = new SubcategoriesPresenter(projectsUseCase,subcategoriesMapper);
    return subcategoriesPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
