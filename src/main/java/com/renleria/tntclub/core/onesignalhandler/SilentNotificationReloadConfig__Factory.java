/*
 * Toothpick factory that builds a new SilentNotificationReloadConfig around the ConfigRepository
 * found in the requesting scope. Every annotation flag is false and getTargetScope returns the
 * scope passed in, so the object is unscoped and not cached between lookups.
 */
package com.renleria.tntclub.core.onesignalhandler;

import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SilentNotificationReloadConfig__Factory implements Factory<SilentNotificationReloadConfig> {
  @Override
  @SuppressWarnings("unchecked")
  public SilentNotificationReloadConfig createInstance(Scope scope) {
    Scope targetScope = scope;
    // The unnamed ConfigRepository binding must be reachable from this scope for creation to
    // succeed.
    ConfigRepository configRepository = (ConfigRepository)targetScope.getInstance(ConfigRepository.class, null);
    return new SilentNotificationReloadConfig(configRepository);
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
