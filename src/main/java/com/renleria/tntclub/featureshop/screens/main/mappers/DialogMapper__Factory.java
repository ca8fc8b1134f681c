/*
 * Builds a DialogMapper for Toothpick by resolving a ResourceUtils from the scope it is given and
 * passing it to the constructor. The remaining methods answer false, so Toothpick treats the
 * mapper as unscoped and does not keep it as a singleton.
 */
package com.renleria.tntclub.featureshop.screens.main.mappers;

import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class DialogMapper__Factory implements Factory<DialogMapper> {
  @Override
  public DialogMapper createInstance(Scope scope) {
    // The lookup goes through getTargetScope so that it follows the scope choice made below, which
    // here is simply the caller's scope.
    Scope targetScope = getTargetScope(scope);
    ResourceUtils param1 = targetScope.getInstance(ResourceUtils.class);
    return new DialogMapper(param1);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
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
