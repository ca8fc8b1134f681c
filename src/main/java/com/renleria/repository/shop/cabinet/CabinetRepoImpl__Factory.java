/*
 * Builds a CabinetRepoImpl from four dependencies resolved in the given scope: the main shop API,
 * the loyalty API, a CabinetMapper and SecurityUtils. The scope passes through getTargetScope
 * unchanged, and every annotation flag returns false, so no scoping, singleton or release
 * behaviour is declared here.
 */
package com.renleria.repository.shop.cabinet;

import com.renleria.repository.loyalty.api.LoyaltyApi;
import com.renleria.repository.shop.api.shop.ShopMainApi;
import com.renleria.tntclub.common.SecurityUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class CabinetRepoImpl__Factory implements Factory<CabinetRepoImpl> {
  @Override
  public CabinetRepoImpl createInstance(Scope scope) {
    // Lookups happen in constructor-argument order. If any type cannot be resolved, Toothpick
    // throws and no repository is built, even when the earlier lookups succeeded.
    Scope targetScope = getTargetScope(scope);
    ShopMainApi shopMainApi = targetScope.getInstance(ShopMainApi.class);
    LoyaltyApi loyaltyApi = targetScope.getInstance(LoyaltyApi.class);
    CabinetMapper cabinetMapper = targetScope.getInstance(CabinetMapper.class);
    SecurityUtils securityUtils = targetScope.getInstance(SecurityUtils.class);
    return new CabinetRepoImpl(shopMainApi, loyaltyApi, cabinetMapper, securityUtils);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
}
