/*
 * Builds a new ReleaseCouponInteractor for the Toothpick injector each time createInstance is
 * called, pulling five repositories from the requesting scope and handing them to the constructor.
 * Every flag is false and the target scope is the one passed in, so no instance is cached here and
 * lookups follow the caller's scope and its parents.
 */
package com.renleria.tntclub.domain.shop.coupons.release;

import toothpick.Factory;
import toothpick.Scope;

public final class ReleaseCouponInteractor__Factory implements Factory<com.renleria.tntclub.domain.shop.coupons.release.ReleaseCouponInteractor> {
  @SuppressWarnings("unchecked")
  @Override 
  public com.renleria.tntclub.domain.shop.coupons.release.ReleaseCouponInteractor createInstance(Scope scope) {
    // Because getTargetScope returns its argument, this is the caller's scope, and a binding
    // overridden in a child scope wins over the one in the root.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.domain.shop.main.ShopRepository shopRepository = (com.renleria.tntclub.domain.shop.main.ShopRepository) targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopRepository.class);
    com.renleria.tntclub.domain.shop.main.ShopLocalRepo shopLocalRepo = (com.renleria.tntclub.domain.shop.main.ShopLocalRepo) targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopLocalRepo.class);
    com.renleria.tntclub.domain.shop.coupons.CouponsRepo couponsRepo = (com.renleria.tntclub.domain.shop.coupons.CouponsRepo) targetScope.getInstance(com.renleria.tntclub.domain.shop.coupons.CouponsRepo.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository registrationRepository = (com.renleria.tntclub.domain.repository.RegistrationRepository) targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    com.renleria.tntclub.domain.profile.ProfileRepository profileRepository = (com.renleria.tntclub.domain.profile.ProfileRepository) targetScope.getInstance(com.renleria.tntclub.domain.profile.ProfileRepository.class);
    // Arguments must stay in the constructor's parameter order. If any lookup above throws, the
    // exception propagates and nothing is built.
    return new com.renleria.tntclub.domain.shop.coupons.release.ReleaseCouponInteractor(shopRepository, shopLocalRepo, couponsRepo, registrationRepository, profileRepository);
  }
  @Override 
  public boolean hasReleasableAnnotation() {
    return false;
  }
  @Override 
  public boolean hasSingletonAnnotation() {
    return false;
  }
  @Override 
  public boolean hasProvidesSingletonAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
