/*
 * Creates BaseUrlProvider objects for Toothpick from a ConfigRepository provider and a String
 * resolved in the caller's scope. A new object is built per call, and every annotation check
 * returns false.
 */
package com.renleria.tntclub.injection.providers;

import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class BaseUrlProvider__Factory implements Factory<BaseUrlProvider> {
  @Override public BaseUrlProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // getProvider passes a provider rather than the repository itself, so the ConfigRepository is
    // resolved only when BaseUrlProvider asks the provider for it, not while this factory runs.
    BaseUrlProvider baseUrlProvider =
        new BaseUrlProvider(
            targetScope.getProvider(ConfigRepository.class),
            targetScope.getInstance(String.class));
    return baseUrlProvider;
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

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
