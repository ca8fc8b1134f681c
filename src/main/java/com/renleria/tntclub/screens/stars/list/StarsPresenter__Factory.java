/*
 * Tells Toothpick how to build the stars list presenter from three dependencies of the scope that
 * asks.
 */
package com.renleria.tntclub.screens.stars.list;

import com.renleria.tntclub.navigation.dialog.TntNavigator;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class StarsPresenter__Factory implements Factory<StarsPresenter> {
  @Override
  public StarsPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The arguments go in the constructor's order: interactor, navigator, then ResourceUtils, each
    // looked up by its class.
    return new StarsPresenter(scope.getInstance(StarsInteractor.class), scope.getInstance(TntNavigator.class), scope.getInstance(ResourceUtils.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, so the presenter is unscoped and not marked singleton, and a request need
   * not return an earlier instance.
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
