/*
 * Builds a ConfigApiCreator for Toothpick from three parts found in the scope: a TLSSocketFactory,
 * a TntOkHttpClientInitializer and a Retrofit CallAdapter.Factory. Each is looked up by class in
 * the caller's scope and handed to the constructor in that order, and with no annotation flag set,
 * the factory caches nothing.
 */
package com.renleria.repository.config;

import com.renleria.repository.ssl.TLSSocketFactory;

import retrofit2.CallAdapter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ConfigApiCreator__Factory implements Factory<ConfigApiCreator> {
  @Override public ConfigApiCreator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TLSSocketFactory tLSSocketFactory = (TLSSocketFactory) targetScope.getInstance(com.renleria.repository.ssl.TLSSocketFactory.class);
    TntOkHttpClientInitializer tntOkHttpClientInitializer = (TntOkHttpClientInitializer) targetScope.getInstance(com.renleria.repository.config.TntOkHttpClientInitializer.class);
    // The call adapter is requested by the CallAdapter.Factory interface type, so whichever
    // implementation the scope binds to that type is the one ConfigApiCreator receives.
    CallAdapter.Factory rxCallAdapter = (CallAdapter.Factory) targetScope.getInstance(retrofit2.CallAdapter.Factory.class);
    ConfigApiCreator configApiCreatorImpl = new ConfigApiCreator(tLSSocketFactory, tntOkHttpClientInitializer, rxCallAdapter);
    return configApiCreatorImpl;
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
