package com.renleria.tntclub.base.repository.api;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for TntOkHttpClientInitializerImpl, which RepositoryModule binds as the config
 * API's client builder. Unscoped: the module's binding makes it a singleton.
 */
public final class TntOkHttpClientInitializerImpl__Factory implements Factory<TntOkHttpClientInitializerImpl> {
  @Override public TntOkHttpClientInitializerImpl createInstance(Scope scope) {
    return new TntOkHttpClientInitializerImpl();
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
