/*
 * Produces ShopMainInteractor instances for Toothpick by fetching ShopRepository, ShopLocalRepo,
 * RegistrationRepository and ProfileRepository from the requesting scope and handing them to the
 * constructor in that order. No singleton or scope flag is set, so the injector creates a new
 * instance on each request, and the dependencies reflect whatever bindings the caller's scope
 * chain holds.
 */
package com.renleria.tntclub.domain.shop.main;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopMainInteractor__Factory implements Factory<com.renleria.tntclub.domain.shop.main.ShopMainInteractor> {
  @SuppressWarnings("unchecked")
  @Override 
  public com.renleria.tntclub.domain.shop.main.ShopMainInteractor createInstance(Scope scope) {
    // Resolving in the given scope rather than the root lets a narrower scope override any of the
    // four repositories.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.domain.shop.main.ShopRepository shopRepository = (com.renleria.tntclub.domain.shop.main.ShopRepository) targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopRepository.class);
    com.renleria.tntclub.domain.shop.main.ShopLocalRepo shopLocalRepo = (com.renleria.tntclub.domain.shop.main.ShopLocalRepo) targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopLocalRepo.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository registrationRepository = (com.renleria.tntclub.domain.repository.RegistrationRepository) targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    com.renleria.tntclub.domain.profile.ProfileRepository profileRepository = (com.renleria.tntclub.domain.profile.ProfileRepository) targetScope.getInstance(com.renleria.tntclub.domain.profile.ProfileRepository.class);
    // An exception thrown by any lookup above propagates out of createInstance, and no interactor
    // is built.
    return new com.renleria.tntclub.domain.shop.main.ShopMainInteractor(shopRepository, shopLocalRepo, registrationRepository, profileRepository);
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
