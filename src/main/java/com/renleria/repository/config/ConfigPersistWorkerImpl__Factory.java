/*
 * Creates ConfigPersistWorkerImpl for Toothpick in two steps: the package-private constructor,
 * then injection of the BaseSharedPrefsWorker members through the caller's scope.
 */
package com.renleria.repository.config;

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker;
import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ConfigPersistWorkerImpl__Factory implements Factory<ConfigPersistWorkerImpl> {
  /**
   * One injector object is kept per factory and reused for every instance it creates.
   */
  private MemberInjector<BaseSharedPrefsWorker> memberInjector = new BaseSharedPrefsWorker__MemberInjector();

  @Override public ConfigPersistWorkerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ConfigPersistWorkerImpl configPersistWorkerImplImpl = new ConfigPersistWorkerImpl();
    // Runs after construction and before the return, so callers never receive an instance whose
    // BaseSharedPrefsWorker members are still unset.
    memberInjector.inject(configPersistWorkerImplImpl, targetScope);
    return configPersistWorkerImplImpl;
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
