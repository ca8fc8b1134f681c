/*
 * Provides MediahostingUrlProviderImpl instances to Toothpick, each constructed with the
 * ConfigRepository resolved from the caller's scope.
 */
package com.renleria.repository.config;

import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MediahostingUrlProviderImpl__Factory implements Factory<MediahostingUrlProviderImpl> {
  @Override public MediahostingUrlProviderImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Fetched by the ConfigRepository interface, so the binding decides the implementation; if it
    // is ConfigRepositoryImpl, whose factory targets the root scope and is flagged singleton,
    // every provider made here can share one repository.
    ConfigRepository configRepository = (ConfigRepository) targetScope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
    MediahostingUrlProviderImpl mediahostingUrlProviderImpl = new MediahostingUrlProviderImpl(configRepository);
    return mediahostingUrlProviderImpl;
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
