/*
 * Builds an AddressPresenter by constructor injection, resolving an address interactor, a flow
 * router, an analytics interactor and resource utilities by type from the scope passed in. All
 * flag methods return false, so createInstance constructs a new presenter on every call.
 */
package com.renleria.tntclub.featureshop.screens.address.presenters;

import com.renleria.tntclub.domain.shop.address.AddressInteractor;
import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor;
import com.renleria.tntclub.featureshop.navigation.FlowRouter;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class AddressPresenter__Factory
    implements Factory<AddressPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public AddressPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The four lookups follow the constructor's parameter order; reordering them, or changing the
    // constructor, needs both sides to stay in step.
    AddressPresenter addressPresenter = new AddressPresenter(targetScope.getInstance(AddressInteractor.class),targetScope.getInstance(FlowRouter.class),targetScope.getInstance(ShopAnalyticInteractor.class),targetScope.getInstance(ResourceUtils.class));
    return addressPresenter;
  }

  /**
   * Returns the scope it is given, so every dependency comes from the caller's scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
