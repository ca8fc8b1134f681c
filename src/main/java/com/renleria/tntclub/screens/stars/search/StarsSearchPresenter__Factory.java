/*
 * Tells Toothpick how to build the star search presenter from the interactor, the search mapper
 * and the navigator of the scope that asks.
 */
package com.renleria.tntclub.screens.stars.search;

import com.renleria.tntclub.navigation.dialog.TntNavigator;
import com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search.ProjectsListSearchMapper;
import com.renleria.tntclub.screens.stars.list.StarsInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class StarsSearchPresenter__Factory implements Factory<StarsSearchPresenter> {
  @Override
  public StarsSearchPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // When StarsInteractor__Factory builds the interactor, it needs a ref-package StarsRepository
    // from the same scope.
    return new StarsSearchPresenter(scope.getInstance(StarsInteractor.class),
        scope.getInstance(ProjectsListSearchMapper.class), scope.getInstance(TntNavigator.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, so the presenter is unscoped and is built in the scope passed in.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
