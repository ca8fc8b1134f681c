/*
 * Creates a ConfigConstProviderDebugChangeable from a single ConfigOption taken from the
 * requesting scope. getTargetScope passes the scope through unchanged, and all five annotation
 * queries return false, so no singleton, scope or releasable behaviour comes from this factory.
 */
package com.renleria.tntclub.debugview.modules.config;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class that creates instances of ConfigConstProviderDebugChangeable with Toothpick.
  */
@SuppressWarnings("unchecked")
public final class ConfigConstProviderDebugChangeable__Factory implements Factory<ConfigConstProviderDebugChangeable> {

  @SuppressWarnings("ReferenceEquality")
  public ConfigConstProviderDebugChangeable createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The ConfigOption comes from whatever the scope resolves for that class, so the instance
    // shares it with any other consumer given the same object.
    com.renleria.tntclub.debugview.modules.config.ConfigConstProviderDebugChangeable targetInstance = new com.renleria.tntclub.debugview.modules.config.ConfigConstProviderDebugChangeable((com.renleria.tntclub.debugview.modules.config.ConfigOption) scope.getInstance(com.renleria.tntclub.debugview.modules.config.ConfigOption.class) );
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
