/*
 * Builds CabinetOrdersMapper objects for the Toothpick injector. It resolves the mapper's one
 * dependency, ResourceUtils, from the scope it is given and passes it to the constructor. Every
 * annotation flag method returns false, so the binding is unscoped and each request gets a new
 * mapper.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.mappers;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link com.renleria.tntclub.featureshop.screens.cabinet.mappers.CabinetOrdersMapper}
 */
@SuppressWarnings("all")
public final class CabinetOrdersMapper__Factory implements Factory<CabinetOrdersMapper> {

  @Override
  public CabinetOrdersMapper createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so ResourceUtils is looked up in the caller's
    // scope and that scope's parents.
    Scope currentScope = getTargetScope(scope);
    com.renleria.tntclub.systemdata.ResourceUtils resourceUtils = currentScope.getInstance(com.renleria.tntclub.systemdata.ResourceUtils.class);
    return new CabinetOrdersMapper(resourceUtils);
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
