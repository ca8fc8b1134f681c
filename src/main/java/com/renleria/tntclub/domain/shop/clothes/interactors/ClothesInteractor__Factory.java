/*
 * Supplies ClothesInteractor instances to Toothpick by resolving six collaborators from the
 * requesting scope: ClothesRepo, ClothesLocalRepo, ProfileRepository, ShopLocalRepo,
 * ShopRepository and RegistrationRepository, in that order. They are passed positionally to the
 * constructor, which the lookup order mirrors. All flags are false, so the interactor is neither
 * scoped nor a singleton, and repeated injections do not share it.
 */
package com.renleria.tntclub.domain.shop.clothes.interactors;

import toothpick.Factory;
import toothpick.Scope;

public final class ClothesInteractor__Factory implements Factory<com.renleria.tntclub.domain.shop.clothes.interactors.ClothesInteractor> {
  @Override
  public com.renleria.tntclub.domain.shop.clothes.interactors.ClothesInteractor createInstance(Scope scope) {
    // Resolving from the caller's scope lets a child scope override any of these repositories;
    // otherwise its parents supply them.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.domain.shop.clothes.repository.ClothesRepo param1 = targetScope.getInstance(com.renleria.tntclub.domain.shop.clothes.repository.ClothesRepo.class);
    com.renleria.tntclub.domain.shop.clothes.repository.ClothesLocalRepo param2 = targetScope.getInstance(com.renleria.tntclub.domain.shop.clothes.repository.ClothesLocalRepo.class);
    com.renleria.tntclub.domain.profile.ProfileRepository param3 = targetScope.getInstance(com.renleria.tntclub.domain.profile.ProfileRepository.class);
    com.renleria.tntclub.domain.shop.main.ShopLocalRepo param4 = targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopLocalRepo.class);
    com.renleria.tntclub.domain.shop.main.ShopRepository param5 = targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopRepository.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository param6 = targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    // Keep this argument list in step with the constructor signature whenever a dependency is
    // added or dropped.
    return new com.renleria.tntclub.domain.shop.clothes.interactors.ClothesInteractor(param1, param2, param3, param4, param5, param6);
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
  public boolean hasSingletonAnnotation() {
    return false;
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
