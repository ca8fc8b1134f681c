/*
 * Builds a PhotoLoadingHandlerKt for Toothpick by taking five collaborators from the scope and
 * passing them to its constructor in a fixed order. getTargetScope hands back the scope it
 * receives, so the dependencies resolve from the scope that asked for the handler. Every
 * annotation flag is false, so no instance is cached.
 */
package com.renleria.tntclub.base;

import toothpick.Factory;
import toothpick.Scope;

public final class PhotoLoadingHandlerKt__Factory implements Factory<PhotoLoadingHandlerKt> {
  @Override
  public PhotoLoadingHandlerKt createInstance(Scope scope) {
    // All five lookups below use this same scope and all finish before the constructor runs.
    scope = getTargetScope(scope);
    com.renleria.tntclub.systemdata.ResourceUtils param0 = (com.renleria.tntclub.systemdata.ResourceUtils)scope.getInstance(com.renleria.tntclub.systemdata.ResourceUtils.class);
    com.renleria.tntclub.systemdata.PermissionUtils param1 = (com.renleria.tntclub.systemdata.PermissionUtils)scope.getInstance(com.renleria.tntclub.systemdata.PermissionUtils.class);
    com.renleria.tntclub.common.ui.DialogUtils param2 = (com.renleria.tntclub.common.ui.DialogUtils)scope.getInstance(com.renleria.tntclub.common.ui.DialogUtils.class);
    com.renleria.tntclub.systemdata.DirectoriesUtils param3 = (com.renleria.tntclub.systemdata.DirectoriesUtils)scope.getInstance(com.renleria.tntclub.systemdata.DirectoriesUtils.class);
    com.renleria.tntclub.systemdata.PersistanceUtils param4 = (com.renleria.tntclub.systemdata.PersistanceUtils)scope.getInstance(com.renleria.tntclub.systemdata.PersistanceUtils.class);
    // The arguments are positional, so their order must match the constructor's parameter list.
    return new PhotoLoadingHandlerKt(param0, param1, param2, param3, param4);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
