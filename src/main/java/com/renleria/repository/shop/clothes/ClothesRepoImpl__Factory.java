/*
 * Builds a ClothesRepoImpl from the main shop API and a ClothesMapper, both resolved from the
 * scope given to createInstance. No annotation flag is set, so the factory declares no scoping or
 * singleton behaviour.
 */
package com.renleria.repository.shop.clothes;

import com.renleria.repository.shop.api.shop.ShopMainApi;

import toothpick.Factory;
import toothpick.Scope;

public final class ClothesRepoImpl__Factory implements Factory<ClothesRepoImpl> {
  @Override
  public ClothesRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ShopMainApi shopMainApi = targetScope.getInstance(ShopMainApi.class);
    // When Toothpick builds ClothesMapper through ClothesMapper__Factory, that factory also needs
    // a ShopLocalRepo, so this lookup can fail on that deeper dependency too.
    ClothesMapper clothesMapper = targetScope.getInstance(ClothesMapper.class);
    return new ClothesRepoImpl(shopMainApi, clothesMapper);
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
