/*
 * A Toothpick factory for SearchPresenter. It resolves four collaborators from the scope: a
 * ProjectsUseCase, the ProjectsListSearchMapper, a StarsInteractor and a TntNavigator. It then
 * passes them to the presenter's constructor in that order. The mapper in turn depends only on
 * ResourceUtils, as ProjectsListSearchMapper__Factory shows.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search;

import com.renleria.tntclub.navigation.dialog.TntNavigator;
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase;
import com.renleria.tntclub.screens.stars.list.StarsInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchPresenter__Factory implements Factory<SearchPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public SearchPresenter createInstance(Scope scope) {
    // getTargetScope returns the caller's own scope, so all four lookups use the scope that asked
    // for the presenter.
    Scope targetScope = getTargetScope(scope);
    ProjectsUseCase projectsUseCase = targetScope.getInstance(com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase.class);
    ProjectsListSearchMapper projectsSearchMapper = targetScope.getInstance(com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.ProjectsListSearchMapper.class);
    StarsInteractor starsInteractor = targetScope.getInstance(com.renleria.tntclub.screens.stars.list.StarsInteractor.class);
    TntNavigator tntNavigator = targetScope.getInstance(com.renleria.tntclub.navigation.dialog.TntNavigator.class);
    // Each argument has a distinct type, and the order here follows the SearchPresenter
    // constructor's parameter list.
    return new SearchPresenter(projectsUseCase, projectsSearchMapper, starsInteractor, tntNavigator);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // All five flags return false, so the presenter carries no scope, singleton or releasable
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
