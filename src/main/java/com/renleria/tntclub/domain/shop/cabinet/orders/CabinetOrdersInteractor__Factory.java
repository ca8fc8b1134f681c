/*
 * Supplies CabinetOrdersInteractor instances to Toothpick. createInstance resolves ShopRepository,
 * CabinetRepo, ShopLocalRepo, RegistrationRepository and ProfileRepository one after another from
 * the requesting scope, then calls the five-argument constructor with them in that order. With
 * every flag false, the interactor is not retained by any scope, while the repositories it
 * receives keep whatever lifetime their own bindings give them.
 */
package com.renleria.tntclub.domain.shop.cabinet.orders;

import toothpick.Factory;
import toothpick.Scope;

public final class CabinetOrdersInteractor__Factory implements Factory<com.renleria.tntclub.domain.shop.cabinet.orders.CabinetOrdersInteractor> {
  @Override
  public com.renleria.tntclub.domain.shop.cabinet.orders.CabinetOrdersInteractor createInstance(Scope scope) {
    // If any one of the five lookups fails, Toothpick throws before the constructor runs, so no
    // partly built interactor escapes.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.domain.shop.main.ShopRepository param1 = targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopRepository.class);
    com.renleria.tntclub.domain.shop.cabinet.CabinetRepo param2 = targetScope.getInstance(com.renleria.tntclub.domain.shop.cabinet.CabinetRepo.class);
    com.renleria.tntclub.domain.shop.main.ShopLocalRepo param3 = targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopLocalRepo.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository param4 = targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    com.renleria.tntclub.domain.profile.ProfileRepository param5 = targetScope.getInstance(com.renleria.tntclub.domain.profile.ProfileRepository.class);
    return new com.renleria.tntclub.domain.shop.cabinet.orders.CabinetOrdersInteractor(param1, param2, param3, param4, param5);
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
