/*
 * Builds a ClothesMapper on top of a ShopLocalRepo resolved from the given scope, which
 * getTargetScope returns unchanged. The false annotation flags declare no caching or release
 * behaviour.
 */
package com.renleria.repository.shop.clothes;

import com.renleria.tntclub.domain.shop.main.ShopLocalRepo;

import toothpick.Factory;
import toothpick.Scope;

public final class ClothesMapper__Factory implements Factory<ClothesMapper> {
  @Override
  public ClothesMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // ShopLocalRepo is requested by its interface type, so the scope needs a binding that maps it
    // to a concrete class before this lookup can succeed.
    ShopLocalRepo shopLocalRepo = targetScope.getInstance(ShopLocalRepo.class);
    return new ClothesMapper(shopLocalRepo);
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
