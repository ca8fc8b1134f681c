/*
 * Builds ConfigConstProviderImpl by fetching ResourceUtils from the requesting scope and passing
 * it to the constructor. No scope or singleton flag is set and getTargetScope returns its
 * argument. As a result a new provider is created on every request, and ResourceUtils is resolved
 * from whichever scope asked rather than from the root.
 */
package com.renleria.tntclub.core.config;

import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class ConfigConstProviderImpl__Factory implements Factory<ConfigConstProviderImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public ConfigConstProviderImpl createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    Object parentImpl = targetScope.getInstance(ResourceUtils.class);
    ConfigConstProviderImpl configConstProviderImpl = new ConfigConstProviderImpl((ResourceUtils) parentImpl);
    return configConstProviderImpl;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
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
