/*
 * Supplies ConfigChangeListenerImpl to Toothpick, constructing it with the ConfigRepository found
 * in the caller's scope.
 */
package com.renleria.repository.config;

import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ConfigChangeListenerImpl__Factory implements Factory<ConfigChangeListenerImpl> {
  @Override public ConfigChangeListenerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository is looked up by its interface type, so the listener receives whatever the
    // scope binds to ConfigRepository; if that is ConfigRepositoryImpl, its factory resolves it in
    // the root scope with scope and singleton flags set.
    ConfigRepository configRepository = (ConfigRepository) targetScope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
    ConfigChangeListenerImpl configChangeListenerImpl = new ConfigChangeListenerImpl(configRepository);
    return configChangeListenerImpl;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
