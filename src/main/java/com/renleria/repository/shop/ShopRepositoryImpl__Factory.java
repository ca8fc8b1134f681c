/*
 * Assembles a ShopRepositoryImpl from three dependencies resolved in the scope handed to
 * createInstance: the main shop API and two mappers. getTargetScope returns that scope unchanged,
 * and the false annotation flags ask Toothpick for no caching, scoping or release handling.
 */
package com.renleria.repository.shop;

import com.renleria.repository.shop.api.shop.ShopMainApi;
import com.renleria.repository.shop.cabinet.CabinetMapper;
import com.renleria.repository.shop.mapper.ShopMapper;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopRepositoryImpl__Factory implements Factory<ShopRepositoryImpl> {
  @Override
  public ShopRepositoryImpl createInstance(Scope scope) {
    // All three lookups run against the same scope in constructor-argument order. A missing
    // binding for any of them throws before the repository exists.
    Scope targetScope = getTargetScope(scope);
    ShopMainApi shopMainApi = targetScope.getInstance(ShopMainApi.class);
    ShopMapper shopMapper = targetScope.getInstance(ShopMapper.class);
    CabinetMapper cabinetMapper = targetScope.getInstance(CabinetMapper.class);
    return new ShopRepositoryImpl(shopMainApi, shopMapper, cabinetMapper);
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
