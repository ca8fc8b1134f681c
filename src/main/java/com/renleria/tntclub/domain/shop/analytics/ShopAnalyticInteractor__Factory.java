/*
 * Supplies the single ShopAnalyticInteractor to Toothpick, built from ShopLocalRepo, Analytics,
 * ShopAnalyticsMapper, NetworkInfoRepo and SystemInfoRepo. Because the target scope is the root
 * and both the scope and singleton flags are true, Toothpick keeps one instance in the root scope
 * and hands it to every scope that asks.
 */
package com.renleria.tntclub.domain.shop.analytics;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopAnalyticInteractor__Factory implements Factory<ShopAnalyticInteractor> {
  @Override
  public ShopAnalyticInteractor createInstance(Scope scope) {
    // Dependencies come from the root scope, not the caller's, so a binding installed only in a
    // child scope is invisible here.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.domain.shop.main.ShopLocalRepo param1 = targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopLocalRepo.class);
    com.renleria.tntclub.domain.analytics.Analytics param2 = targetScope.getInstance(com.renleria.tntclub.domain.analytics.Analytics.class);
    com.renleria.tntclub.domain.shop.analytics.ShopAnalyticsMapper param3 = targetScope.getInstance(com.renleria.tntclub.domain.shop.analytics.ShopAnalyticsMapper.class);
    com.renleria.tntclub.domain.network.NetworkInfoRepo param4 = targetScope.getInstance(com.renleria.tntclub.domain.network.NetworkInfoRepo.class);
    com.renleria.tntclub.domain.systeminfo.SystemInfoRepo param5 = targetScope.getInstance(com.renleria.tntclub.domain.systeminfo.SystemInfoRepo.class);
    return new ShopAnalyticInteractor(param1, param2, param3, param4, param5);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Together with the scope flag, this means createInstance is expected to run once per root
    // scope.
    return true;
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
