/*
 * Gives Toothpick ConfigPersistPaperWorker objects made with the no-argument constructor; nothing
 * is read from the scope and no members are injected afterwards.
 */
package com.renleria.repository.config;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ConfigPersistPaperWorker__Factory implements Factory<ConfigPersistPaperWorker> {
  /**
   * Unlike ConfigPersistWorkerImpl__Factory, no member injector runs here, so the object is
   * returned exactly as its constructor leaves it.
   */
  @Override public ConfigPersistPaperWorker createInstance(Scope scope) {
    ConfigPersistPaperWorker configPersistPaperWorkerImpl = new ConfigPersistPaperWorker();
    return configPersistPaperWorkerImpl;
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
