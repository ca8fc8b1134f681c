/*
 * Builds DialogsInteractor for Toothpick from two dependencies, ShopLocalRepo and DialogResRepo,
 * looked up in the requesting scope. No annotation flag is set, so every request yields a new,
 * unscoped instance.
 */
package com.renleria.tntclub.domain.shop.main.dialogs;

import toothpick.Factory;
import toothpick.Scope;

public final class DialogsInteractor__Factory implements Factory<com.renleria.tntclub.domain.shop.main.dialogs.DialogsInteractor> {
  @SuppressWarnings("unchecked")
  @Override 
  public com.renleria.tntclub.domain.shop.main.dialogs.DialogsInteractor createInstance(Scope scope) {
    // The caller's scope is used as it is, so its bindings and those of its ancestors decide which
    // repositories are injected.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.domain.shop.main.ShopLocalRepo shopLocalRepo = (com.renleria.tntclub.domain.shop.main.ShopLocalRepo) targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopLocalRepo.class);
    com.renleria.tntclub.domain.shop.main.dialogs.DialogResRepo dialogResRepo = (com.renleria.tntclub.domain.shop.main.dialogs.DialogResRepo) targetScope.getInstance(com.renleria.tntclub.domain.shop.main.dialogs.DialogResRepo.class);
    // Argument order follows the constructor. A failed lookup above aborts before this point.
    return new com.renleria.tntclub.domain.shop.main.dialogs.DialogsInteractor(shopLocalRepo, dialogResRepo);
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
