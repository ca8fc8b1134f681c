/*
 * Supplies ClothesReleaseInteractor instances to Toothpick, wiring nine collaborators pulled from
 * the requesting scope: the clothes repositories, the shop's local and remote repositories, the
 * address, registration and profile repositories, the common release local repository and
 * ReleaseCommonInteractor. The last of these is itself an injected object, so building this
 * interactor may first trigger that interactor's own creation and its dependencies. Every flag is
 * false, so nothing here is cached.
 */
package com.renleria.tntclub.domain.shop.clothes.interactors;

import toothpick.Factory;
import toothpick.Scope;

public final class ClothesReleaseInteractor__Factory implements Factory<com.renleria.tntclub.domain.shop.clothes.interactors.ClothesReleaseInteractor> {
  @Override
  public com.renleria.tntclub.domain.shop.clothes.interactors.ClothesReleaseInteractor createInstance(Scope scope) {
    // The nine lookups run in constructor order; a missing binding for any of them aborts creation
    // with a Toothpick error before the constructor is reached.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.domain.shop.clothes.repository.ClothesRepo param1 = targetScope.getInstance(com.renleria.tntclub.domain.shop.clothes.repository.ClothesRepo.class);
    com.renleria.tntclub.domain.shop.clothes.repository.ClothesLocalRepo param2 = targetScope.getInstance(com.renleria.tntclub.domain.shop.clothes.repository.ClothesLocalRepo.class);
    com.renleria.tntclub.domain.shop.main.ShopLocalRepo param3 = targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopLocalRepo.class);
    com.renleria.tntclub.domain.shop.address.AddressRepo param4 = targetScope.getInstance(com.renleria.tntclub.domain.shop.address.AddressRepo.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository param5 = targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    com.renleria.tntclub.domain.shop.main.ShopRepository param6 = targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopRepository.class);
    com.renleria.tntclub.domain.profile.ProfileRepository param7 = targetScope.getInstance(com.renleria.tntclub.domain.profile.ProfileRepository.class);
    com.renleria.tntclub.domain.shop.common.CommonReleaseLocalRepository param8 = targetScope.getInstance(com.renleria.tntclub.domain.shop.common.CommonReleaseLocalRepository.class);
    com.renleria.tntclub.domain.shop.common.ReleaseCommonInteractor param9 = targetScope.getInstance(com.renleria.tntclub.domain.shop.common.ReleaseCommonInteractor.class);
    return new com.renleria.tntclub.domain.shop.clothes.interactors.ClothesReleaseInteractor(param1, param2, param3, param4, param5, param6, param7, param8, param9);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Using the caller's scope means the release flow shares whatever scoped repositories its
    // enclosing scope provides.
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
