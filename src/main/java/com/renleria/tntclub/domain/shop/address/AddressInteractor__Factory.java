/*
 * Supplies AddressInteractor instances to Toothpick: createInstance resolves AddressRepo,
 * ShopLocalRepo and RegistrationRepository from the requesting scope, in that order, and hands
 * them to the constructor in the same positional order. All flags are false, so each request
 * builds an unscoped, non-singleton instance.
 */
package com.renleria.tntclub.domain.shop.address;

import toothpick.Factory;
import toothpick.Scope;

public final class AddressInteractor__Factory implements Factory<com.renleria.tntclub.domain.shop.address.AddressInteractor> {
  @Override
  public com.renleria.tntclub.domain.shop.address.AddressInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.domain.shop.address.AddressRepo param1 = targetScope.getInstance(com.renleria.tntclub.domain.shop.address.AddressRepo.class);
    com.renleria.tntclub.domain.shop.main.ShopLocalRepo param2 = targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopLocalRepo.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository param3 = targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    // The three arguments are passed positionally, so adding or reordering AddressInteractor
    // constructor parameters requires updating these lookups to match.
    return new com.renleria.tntclub.domain.shop.address.AddressInteractor(param1, param2, param3);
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
