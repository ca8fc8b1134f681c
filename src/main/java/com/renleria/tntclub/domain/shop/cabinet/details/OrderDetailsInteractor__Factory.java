/*
 * Supplies OrderDetailsInteractor instances to Toothpick, each given a ShopLocalRepo taken from
 * the requesting scope. No annotation flag is set, so each request may yield a new, unscoped
 * interactor.
 */
package com.renleria.tntclub.domain.shop.cabinet.details;

import toothpick.Factory;
import toothpick.Scope;

public final class OrderDetailsInteractor__Factory implements Factory<OrderDetailsInteractor> {
  @Override
  public OrderDetailsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.domain.shop.main.ShopLocalRepo param1 = targetScope.getInstance(com.renleria.tntclub.domain.shop.main.ShopLocalRepo.class);
    return new OrderDetailsInteractor(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the incoming scope keeps resolution local: a ShopLocalRepo bound in a child scope
    // wins over one bound in its parents.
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
