/*
 * Supplies ConfigPersistWorker_old instances to Toothpick: each is made with its no-argument
 * constructor and then has its BaseSharedPrefsWorker members injected from the caller's scope, the
 * same steps ConfigPersistWorkerImpl__Factory takes.
 */
package com.renleria.repository.config;

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker;
import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ConfigPersistWorker_old__Factory implements Factory<ConfigPersistWorker_old> {
  /**
   * Only the BaseSharedPrefsWorker member injector is applied; no injector for the subclass itself
   * is used.
   */
  private MemberInjector<BaseSharedPrefsWorker> memberInjector = new BaseSharedPrefsWorker__MemberInjector();

  @Override public ConfigPersistWorker_old createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ConfigPersistWorker_old configPersistWorkerImpl_Old = new ConfigPersistWorker_old();
    // Must run before the return; the single injector in the field is reused for all created
    // instances.
    memberInjector.inject(configPersistWorkerImpl_Old, targetScope);
    return configPersistWorkerImpl_Old;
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
