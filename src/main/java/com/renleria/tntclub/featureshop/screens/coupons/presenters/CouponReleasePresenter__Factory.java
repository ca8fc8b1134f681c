/*
 * Builds CouponReleasePresenter objects for Toothpick from eight values fetched in the given scope
 * and passed to its constructor by position. Three lookups are qualified by name: the group id as
 * a PrimitiveWrapper, and two StringValidator instances, one for fio and one for email. Because
 * both validators share a type, only their name strings tell them apart. No caching flag is set,
 * so each request builds a new presenter.
 */
package com.renleria.tntclub.featureshop.screens.coupons.presenters;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link com.renleria.tntclub.featureshop.screens.coupons.presenters.CouponReleasePresenter}
 */
@SuppressWarnings("all")
public final class CouponReleasePresenter__Factory implements Factory<CouponReleasePresenter> {

  @Override
  public CouponReleasePresenter createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // The group id must be bound under exactly this name. A PrimitiveWrapper bound under the
    // order-id name will not satisfy this lookup.
    com.renleria.tntclub.featureshop.util.PrimitiveWrapper groupId = currentScope.getInstance(com.renleria.tntclub.featureshop.util.PrimitiveWrapper.class, "com.renleria.tntclub.featureshop.screens.GroupId");
    com.renleria.tntclub.featureshop.screens.coupons.mappers.ReleaseCouponMapper mapper = currentScope.getInstance(com.renleria.tntclub.featureshop.screens.coupons.mappers.ReleaseCouponMapper.class);
    com.renleria.tntclub.domain.shop.coupons.release.ReleaseCouponInteractor releaseCouponInteractor = currentScope.getInstance(com.renleria.tntclub.domain.shop.coupons.release.ReleaseCouponInteractor.class);
    com.renleria.tntclub.featureshop.navigation.FlowRouter flowRouter = currentScope.getInstance(com.renleria.tntclub.featureshop.navigation.FlowRouter.class);
    // Swapping the two qualifier strings would still compile, but would hand the email validator
    // to the fio slot and the fio validator to the email slot.
    com.renleria.tntclub.domain.entity.validator.StringValidator fioValidator = currentScope.getInstance(com.renleria.tntclub.domain.entity.validator.StringValidator.class, "com.renleria.tntclub.domain.shop.ShopFioValidatorQualifier");
    com.renleria.tntclub.domain.entity.validator.StringValidator emailValidator = currentScope.getInstance(com.renleria.tntclub.domain.entity.validator.StringValidator.class, "com.renleria.tntclub.domain.entity.validator.EmailValidatorQualifier");
    com.renleria.tntclub.systemdata.ResourceUtils resourceUtils = currentScope.getInstance(com.renleria.tntclub.systemdata.ResourceUtils.class);
    com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor analyticInteractor = currentScope.getInstance(com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor.class);
    // fioValidator must come before emailValidator here. The two constructor parameters share a
    // type, so the compiler cannot catch a swap.
    return new CouponReleasePresenter(groupId, mapper, releaseCouponInteractor, flowRouter, fioValidator, emailValidator, resourceUtils, analyticInteractor);
  }

  /**
   * Returning the incoming scope lets the named bindings come from the requesting scope or from
   * any of its parents.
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
