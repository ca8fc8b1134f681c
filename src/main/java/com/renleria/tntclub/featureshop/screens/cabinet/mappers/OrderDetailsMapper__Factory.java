/*
 * Builds OrderDetailsMapper objects for the Toothpick injector. It fetches ResourceUtils from the
 * given scope and hands it to the mapper's constructor. All annotation flag methods return false,
 * so nothing is cached and each request produces a new mapper.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.mappers;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link com.renleria.tntclub.featureshop.screens.cabinet.mappers.OrderDetailsMapper}
 */
@SuppressWarnings("all")
public final class OrderDetailsMapper__Factory implements Factory<OrderDetailsMapper> {

  @Override
  public OrderDetailsMapper createInstance(Scope scope) {
    // The lookup runs in the scope that requested the mapper, because getTargetScope passes the
    // scope through untouched.
    Scope currentScope = getTargetScope(scope);
    com.renleria.tntclub.systemdata.ResourceUtils resourceUtils = currentScope.getInstance(com.renleria.tntclub.systemdata.ResourceUtils.class);
    return new OrderDetailsMapper(resourceUtils);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
