/*
 * Supplies ShopFIOValidator instances to Toothpick, each built around a ShopLocalRepo pulled from
 * the scope the request came from. No flag is set, so the validator is neither cached in a scope
 * nor a singleton.
 */
package com.renleria.tntclub.domain.shop;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopFIOValidator__Factory implements Factory<com.renleria.tntclub.domain.shop.ShopFIOValidator> {
  @Override
  public com.renleria.tntclub.domain.shop.ShopFIOValidator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Toothpick raises an error here if ShopLocalRepo cannot be resolved from the requesting
    // scope, so the validator is never built without it.
    com.renleria.tntclub.domain.shop.main.ShopLocalRepo param1 = targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopLocalRepo.class);
    return new com.renleria.tntclub.domain.shop.ShopFIOValidator(param1);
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
