/*
 * Builds ShopCabinetPresenter objects for Toothpick. It fetches four dependencies from the given
 * scope: the cabinet orders interactor, the orders mapper, ResourceUtils and the shop analytics
 * interactor. It then passes them to the presenter's constructor in that order. Every annotation
 * flag returns false, so the presenter is unscoped and each request builds a new one.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.presenters;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link com.renleria.tntclub.featureshop.screens.cabinet.presenters.ShopCabinetPresenter}
 */
@SuppressWarnings("all")
public final class ShopCabinetPresenter__Factory implements Factory<ShopCabinetPresenter> {

  @Override
  public ShopCabinetPresenter createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // All four lookups are by class alone, with no name qualifier, so the scope's default binding
    // for each type is used.
    com.renleria.tntclub.domain.shop.cabinet.orders.CabinetOrdersInteractor cabinetOrdersInteractor = currentScope.getInstance(com.renleria.tntclub.domain.shop.cabinet.orders.CabinetOrdersInteractor.class);
    com.renleria.tntclub.featureshop.screens.cabinet.mappers.CabinetOrdersMapper cabinetOrdersMapper = currentScope.getInstance(com.renleria.tntclub.featureshop.screens.cabinet.mappers.CabinetOrdersMapper.class);
    com.renleria.tntclub.systemdata.ResourceUtils resourceUtils = currentScope.getInstance(com.renleria.tntclub.systemdata.ResourceUtils.class);
    com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor analyticInteractor = currentScope.getInstance(com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor.class);
    // The arguments must stay in the constructor's parameter order; the interactor comes first and
    // analytics last.
    return new ShopCabinetPresenter(cabinetOrdersInteractor, cabinetOrdersMapper, resourceUtils, analyticInteractor);
  }

  /**
   * Returning the incoming scope means dependencies resolve from wherever the presenter is
   * requested, and from that scope's parents.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
