/*
 * Supplies ReleasePosterInteractor to Toothpick by resolving six dependencies (ShopLocalRepo,
 * AddressRepo, PostersLocalRepo, ShopRepository, RegistrationRepository and ProfileRepository)
 * from the requesting scope and passing them to its constructor in that order. All flag methods
 * return false and getTargetScope returns the scope it is given, so each request yields a new,
 * uncached instance built from the caller's scope chain.
 */
package com.renleria.tntclub.domain.shop.posters.release;

import toothpick.Factory;
import toothpick.Scope;

public final class ReleasePosterInteractor__Factory implements Factory<com.renleria.tntclub.domain.shop.posters.release.ReleasePosterInteractor> {
  @SuppressWarnings("unchecked")
  @Override 
  public com.renleria.tntclub.domain.shop.posters.release.ReleasePosterInteractor createInstance(Scope scope) {
    // This is not the root scope, so bindings installed in the current scope or any ancestor are
    // visible, and the nearest one wins.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.domain.shop.main.ShopLocalRepo shopLocalRepo = (com.renleria.tntclub.domain.shop.main.ShopLocalRepo) targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopLocalRepo.class);
    com.renleria.tntclub.domain.shop.address.AddressRepo addressRepo = (com.renleria.tntclub.domain.shop.address.AddressRepo) targetScope.getInstance(com.renleria.tntclub.domain.shop.address.AddressRepo.class);
    com.renleria.tntclub.domain.shop.posters.PostersLocalRepo postersLocalRepo = (com.renleria.tntclub.domain.shop.posters.PostersLocalRepo) targetScope.getInstance(com.renleria.tntclub.domain.shop.posters.PostersLocalRepo.class);
    com.renleria.tntclub.domain.shop.main.ShopRepository shopRepository = (com.renleria.tntclub.domain.shop.main.ShopRepository) targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopRepository.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository registrationRepository = (com.renleria.tntclub.domain.repository.RegistrationRepository) targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    com.renleria.tntclub.domain.profile.ProfileRepository profileRepository = (com.renleria.tntclub.domain.profile.ProfileRepository) targetScope.getInstance(com.renleria.tntclub.domain.profile.ProfileRepository.class);
    // Each lookup above must succeed first. An exception from any of them escapes createInstance,
    // and this constructor is never reached.
    return new com.renleria.tntclub.domain.shop.posters.release.ReleasePosterInteractor(shopLocalRepo, addressRepo, postersLocalRepo, shopRepository, registrationRepository, profileRepository);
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
    // False here, together with the false singleton flag, means Toothpick attaches the instance to
    // no scope.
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
