/*
 * Builds ReleaseCommonInteractor for the Toothpick dependency injector by resolving its three
 * repositories from the root scope and passing them to the constructor in the order it takes them.
 * The flag methods report the class as a scoped singleton, so the injector can keep one instance
 * tied to the root scope and give that same instance to every requester.
 */
package com.renleria.tntclub.domain.shop.common;

import toothpick.Factory;
import toothpick.Scope;

public final class ReleaseCommonInteractor__Factory implements Factory<com.renleria.tntclub.domain.shop.common.ReleaseCommonInteractor> {
  @SuppressWarnings("unchecked")
  @Override 
  public com.renleria.tntclub.domain.shop.common.ReleaseCommonInteractor createInstance(Scope scope) {
    // Lookups go to the root rather than to the caller's scope, so a binding installed only in a
    // child scope is never seen here.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.domain.shop.common.CommonReleaseLocalRepository commonReleaseLocalRepository = (com.renleria.tntclub.domain.shop.common.CommonReleaseLocalRepository) targetScope.getInstance(com.renleria.tntclub.domain.shop.common.CommonReleaseLocalRepository.class);
    com.renleria.tntclub.domain.shop.main.ShopLocalRepo shopLocalRepo = (com.renleria.tntclub.domain.shop.main.ShopLocalRepo) targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopLocalRepo.class);
    com.renleria.tntclub.domain.profile.ProfileRepository profileRepository = (com.renleria.tntclub.domain.profile.ProfileRepository) targetScope.getInstance(com.renleria.tntclub.domain.profile.ProfileRepository.class);
    return new com.renleria.tntclub.domain.shop.common.ReleaseCommonInteractor(commonReleaseLocalRepository, shopLocalRepo, profileRepository);
  }
  @Override 
  public boolean hasReleasableAnnotation() {
    return false;
  }
  @Override 
  public boolean hasSingletonAnnotation() {
    // True together with the scope flag marks one shared instance per target scope, which here is
    // the root.
    return true;
  }
  @Override 
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  @Override 
  public boolean hasScopeAnnotation() {
    return true;
  }
  @Override 
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
  @Override 
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
