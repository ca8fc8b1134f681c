/*
 * Builds ShopOrderDetailsPresenter objects for Toothpick from six values fetched in the given
 * scope, then passes them to the constructor. Five of the six are found by class alone. The order
 * id is a PrimitiveWrapper looked up under a name, so the requesting scope or one of its parents
 * must hold that named binding before this presenter is requested. No caching flag is set, so each
 * request yields a new presenter.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.presenters;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link com.renleria.tntclub.featureshop.screens.cabinet.presenters.ShopOrderDetailsPresenter}
 */
@SuppressWarnings("all")
public final class ShopOrderDetailsPresenter__Factory implements Factory<ShopOrderDetailsPresenter> {

  @Override
  public ShopOrderDetailsPresenter createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    com.renleria.tntclub.domain.shop.cabinet.details.OrderDetailsInteractor orderDetailsInteractor = currentScope.getInstance(com.renleria.tntclub.domain.shop.cabinet.details.OrderDetailsInteractor.class);
    // The qualifier string must match exactly the name under which the order id was bound. A
    // PrimitiveWrapper bound under another name, such as the group id used by the coupon
    // presenter, is not matched.
    com.renleria.tntclub.featureshop.util.PrimitiveWrapper orderId = currentScope.getInstance(com.renleria.tntclub.featureshop.util.PrimitiveWrapper.class, "com.renleria.tntclub.featureshop.screens.OrderId");
    com.renleria.tntclub.featureshop.screens.cabinet.mappers.OrderDetailsMapper orderDetailsMapper = currentScope.getInstance(com.renleria.tntclub.featureshop.screens.cabinet.mappers.OrderDetailsMapper.class);
    com.renleria.tntclub.systemdata.ResourceUtils resourceUtils = currentScope.getInstance(com.renleria.tntclub.systemdata.ResourceUtils.class);
    com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor analyticInteractor = currentScope.getInstance(com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor.class);
    com.renleria.tntclub.featureshop.navigation.FlowRouter flowRouter = currentScope.getInstance(com.renleria.tntclub.featureshop.navigation.FlowRouter.class);
    // Arguments follow the constructor's positional order, with the named order id in second
    // place, between the interactor and the mapper.
    return new ShopOrderDetailsPresenter(orderDetailsInteractor, orderId, orderDetailsMapper, resourceUtils, analyticInteractor, flowRouter);
  }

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
