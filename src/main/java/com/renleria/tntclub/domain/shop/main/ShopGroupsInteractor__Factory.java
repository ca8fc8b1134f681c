/*
 * Creates ShopGroupsInteractor for Toothpick by resolving ShopLocalRepo, ShopRepository and
 * RegistrationRepository from the requesting scope and passing them to the constructor. All
 * annotation flags are false, so the injector gets a new instance for each request, with no scope
 * binding.
 */
package com.renleria.tntclub.domain.shop.main;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopGroupsInteractor__Factory implements Factory<com.renleria.tntclub.domain.shop.main.ShopGroupsInteractor> {
  @SuppressWarnings("unchecked")
  @Override 
  public com.renleria.tntclub.domain.shop.main.ShopGroupsInteractor createInstance(Scope scope) {
    // This is the same scope that was passed in, so bindings in that scope or its ancestors supply
    // the three dependencies.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.domain.shop.main.ShopLocalRepo shopLocalRepo = (com.renleria.tntclub.domain.shop.main.ShopLocalRepo) targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopLocalRepo.class);
    com.renleria.tntclub.domain.shop.main.ShopRepository shopRepository = (com.renleria.tntclub.domain.shop.main.ShopRepository) targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopRepository.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository registrationRepository = (com.renleria.tntclub.domain.repository.RegistrationRepository) targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    return new com.renleria.tntclub.domain.shop.main.ShopGroupsInteractor(shopLocalRepo, shopRepository, registrationRepository);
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
    // Returning the caller's scope means no redirection to the root, which matches the false scope
    // flag.
    return scope;
  }
}
