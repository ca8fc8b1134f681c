/*
 * Creates a ConfigOptionProvider for Toothpick by asking the scope it receives for a ResourceUtils
 * and handing that to the constructor. The scope passes through getTargetScope unchanged, and all
 * five annotation checks answer false, so this factory does not bind the provider to a scope, mark
 * it as a singleton or make it releasable.
 */
package com.renleria.tntclub.injection.providers.debugviewproviders;

import toothpick.Factory;
import toothpick.Scope;

public final class ConfigOptionProvider__Factory implements Factory<com.renleria.tntclub.injection.providers.debugviewproviders.ConfigOptionProvider> {
  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @Override public com.renleria.tntclub.injection.providers.debugviewproviders.ConfigOptionProvider createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // ResourceUtils is resolved from the caller's own scope, because getTargetScope returns its
    // argument.
    com.renleria.tntclub.systemdata.ResourceUtils localResUtils = targetScope.getInstance(com.renleria.tntclub.systemdata.ResourceUtils.class);
    ConfigOptionProvider configOptionProvider = new com.renleria.tntclub.injection.providers.debugviewproviders.ConfigOptionProvider(localResUtils);
    return configOptionProvider;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
