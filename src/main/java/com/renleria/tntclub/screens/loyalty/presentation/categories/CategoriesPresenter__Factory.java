/*
 * Creates a CategoriesPresenter through constructor injection. createInstance resolves the target
 * scope, which getTargetScope returns unchanged, and pulls all six constructor arguments from it.
 * No member injector runs afterwards, so the presenter receives its dependencies only through the
 * constructor. Each has...Annotation method returns false, so no singleton, releasable or scope
 * binding is reported.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories;

import com.renleria.tntclub.core.categories.CategoriesPrefsWorker;
import com.renleria.tntclub.domain.loyalty.LoyaltyRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor;
import com.renleria.tntclub.screens.loyalty.presentation.common.LoyaltyMapper;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class CategoriesPresenter__Factory implements Factory<CategoriesPresenter> {
  @Override public CategoriesPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are resolved left to right in the constructor's parameter order. If any lookup
    // throws, the remaining lookups are skipped and no presenter is built.
    return new CategoriesPresenter(targetScope.getInstance(LoyaltyRepository.class), targetScope.getInstance(RegistrationRepository.class), targetScope.getInstance(LoyaltyMapper.class), targetScope.getInstance(ResourceUtils.class), targetScope.getInstance(CategoriesPrefsWorker.class), targetScope.getInstance(ShopAnalyticInteractor.class));

  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
