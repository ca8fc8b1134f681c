/*
 * Creates ConfigApiWorker instances for Toothpick by resolving a ConfigConstProvider and a
 * ConfigApiCreator from the caller's scope and passing both to the constructor. Unless the scope
 * binds ConfigApiCreator to something else, that creator is built by ConfigApiCreator__Factory, so
 * one request here can also pull in the TLS socket factory, the HTTP client initializer and the
 * call adapter.
 */
package com.renleria.repository.config;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ConfigApiWorker__Factory implements Factory<ConfigApiWorker> {
  @Override public ConfigApiWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ConfigConstProvider configConstProvider = (ConfigConstProvider) targetScope.getInstance(com.renleria.repository.config.ConfigConstProvider.class);
    ConfigApiCreator configApiCreator = (ConfigApiCreator) targetScope.getInstance(com.renleria.repository.config.ConfigApiCreator.class);
    ConfigApiWorker configApiWorkerImpl = new ConfigApiWorker(configConstProvider, configApiCreator);
    return configApiWorkerImpl;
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
