/*
 * Builds a ConfigModule from three scope lookups: a named Function0, ResourceUtils and
 * ConfigOption, passed to the constructor in that order. The scope is used as given because
 * getTargetScope returns its argument. All annotation queries answer false, so Toothpick treats
 * the module as unscoped and non-releasable.
 */
package com.renleria.tntclub.debugview.modules.config;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class that creates instances of ConfigModule with Toothpick.
  */
@SuppressWarnings("unchecked")
public final class ConfigModule__Factory implements Factory<ConfigModule> {

  @SuppressWarnings("ReferenceEquality")
  public ConfigModule createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The Function0 is requested under a name string rather than by type alone, so it resolves
    // only if a Function0 is bound under exactly that name. The cast is raw, so its type parameter
    // is not checked here.
    com.renleria.tntclub.debugview.modules.config.ConfigModule targetInstance = new com.renleria.tntclub.debugview.modules.config.ConfigModule((kotlin.jvm.functions.Function0) scope.getInstance(kotlin.jvm.functions.Function0.class, "com.renleria.tntclub.common.di.qualifier.ReloadConfigFunctionName"), (com.renleria.tntclub.systemdata.ResourceUtils) scope.getInstance(com.renleria.tntclub.systemdata.ResourceUtils.class), (com.renleria.tntclub.debugview.modules.config.ConfigOption) scope.getInstance(com.renleria.tntclub.debugview.modules.config.ConfigOption.class) );
    return targetInstance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
