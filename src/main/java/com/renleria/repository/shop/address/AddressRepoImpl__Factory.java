/*
 * Builds an AddressRepoImpl by resolving an AddressApi from the given scope and passing it to the
 * constructor. The scope is used unchanged, and the false flags mean no scope, singleton or
 * releasable handling is requested.
 */
package com.renleria.repository.shop.address;

import com.renleria.repository.shop.api.address.AddressApi;

import toothpick.Factory;
import toothpick.Scope;

public final class AddressRepoImpl__Factory implements Factory<AddressRepoImpl> {
  @Override
  public AddressRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Toothpick throws here if AddressApi cannot be resolved in this scope.
    AddressApi addressApi = targetScope.getInstance(AddressApi.class);
    return new AddressRepoImpl(addressApi);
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
