/*
 * Builds CouponsPresenter objects for Toothpick. It looks up five dependencies by class in the
 * given scope: the shop groups interactor, the coupon mapper, FlowRouter, the analytics interactor
 * and ResourceUtils. It then passes them to the constructor. The mapper is resolved from the scope
 * rather than created here. Every annotation flag returns false, so each request gets a new
 * presenter.
 */
package com.renleria.tntclub.featureshop.screens.coupons.presenters;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link com.renleria.tntclub.featureshop.screens.coupons.presenters.CouponsPresenter}
 */
@SuppressWarnings("all")
public final class CouponsPresenter__Factory implements Factory<CouponsPresenter> {

  @Override
  public CouponsPresenter createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // No lookup here uses a name qualifier, so each one takes the scope's default binding for its
    // class.
    com.renleria.tntclub.domain.shop.main.ShopGroupsInteractor groupsInteractor = currentScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopGroupsInteractor.class);
    com.renleria.tntclub.featureshop.screens.coupons.mappers.CouponMapper couponMapper = currentScope.getInstance(com.renleria.tntclub.featureshop.screens.coupons.mappers.CouponMapper.class);
    com.renleria.tntclub.featureshop.navigation.FlowRouter flowRouter = currentScope.getInstance(com.renleria.tntclub.featureshop.navigation.FlowRouter.class);
    com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor analyticInteractor = currentScope.getInstance(com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor.class);
    com.renleria.tntclub.systemdata.ResourceUtils resourceUtils = currentScope.getInstance(com.renleria.tntclub.systemdata.ResourceUtils.class);
    // analyticInteractor precedes resourceUtils here, matching this constructor. Other presenters
    // in this package take these two in the reverse order, so copying their argument order would
    // break.
    return new CouponsPresenter(groupsInteractor, couponMapper, flowRouter, analyticInteractor, resourceUtils);
  }

  /**
   * The scope passes through unchanged, so FlowRouter and the other dependencies resolve from
   * where the presenter is requested.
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
