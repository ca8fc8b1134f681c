/*
 * Assembles a ShopPresenter for Toothpick from four scope lookups: the main shop interactor, the
 * shop mapper, the analytics interactor and ResourceUtils. They are passed to the constructor in
 * that order. Every flag method answers false, so the presenter is unscoped and not cached as a
 * singleton.
 */
package com.renleria.tntclub.featureshop.screens.main.presenters;

import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor;
import com.renleria.tntclub.domain.shop.main.ShopMainInteractor;
import com.renleria.tntclub.featureshop.screens.main.mappers.ShopMapper;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopPresenter__Factory implements Factory<ShopPresenter> {
  @Override
  public ShopPresenter createInstance(Scope scope) {
    // Toothpick throws from getInstance if neither this scope nor its parents can supply a type,
    // so construction stops before any presenter exists with a missing collaborator.
    Scope targetScope = getTargetScope(scope);
    ShopMainInteractor param1 = targetScope.getInstance(ShopMainInteractor.class);
    ShopMapper param2 = targetScope.getInstance(ShopMapper.class);
    ShopAnalyticInteractor param3 = targetScope.getInstance(ShopAnalyticInteractor.class);
    ResourceUtils param4 = targetScope.getInstance(ResourceUtils.class);
    // The argument order must match the ShopPresenter constructor's parameter list.
    return new ShopPresenter(param1, param2, param3, param4);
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
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Answering false means Toothpick does not keep the result as a singleton.
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
