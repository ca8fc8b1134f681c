/*
 * Builds ConfigRepositoryImpl for Toothpick at the root scope, with the scope and singleton flags
 * set so one instance can be shared there. Its workers and version utilities are fetched directly,
 * while ApiExceptionRepository arrives as a Provider.
 */
package com.renleria.repository.config;

import com.renleria.repository.exception.ApiExceptionRepository;
import com.renleria.tntclub.systemdata.VersionUtilsKt;

import javax.inject.Provider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ConfigRepositoryImpl__Factory implements Factory<ConfigRepositoryImpl> {
  @Override public ConfigRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ConfigApiWorker configApiWorker = (ConfigApiWorker) targetScope.getInstance(com.renleria.repository.config.ConfigApiWorker.class);
    ConfigPersistWorker paperConfig = (ConfigPersistWorker) targetScope.getInstance(com.renleria.repository.config.ConfigPersistWorker.class);
    // A Provider defers getting ApiExceptionRepository until the repository calls get(), so it is
    // not built together with the config repository.
    Provider<ApiExceptionRepository> apiExceptionRepository = targetScope.getProvider(com.renleria.repository.exception.ApiExceptionRepository.class);
    VersionUtilsKt versionUtils = (VersionUtilsKt) targetScope.getInstance(com.renleria.tntclub.systemdata.VersionUtilsKt.class);
    ConfigRepositoryImpl configRepositoryImplImpl = new ConfigRepositoryImpl(configApiWorker, paperConfig, apiExceptionRepository, versionUtils);
    return configRepositoryImplImpl;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Targeting the root means that even a request from a child scope builds the repository only
    // from root bindings, so it cannot capture objects of a shorter-lived scope.
    Scope parentScope = scope.getRootScope();
    return parentScope;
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
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}
