/*
 * Supplies a OneSignalNotificationReceivedHandler by resolving a ConfigRepository from the given
 * scope and handing it to the handler's constructor. getTargetScope returns its argument and every
 * annotation query answers false, so no scope, singleton or releasable binding is declared.
 */
package com.renleria.tntclub.core.onesignalhandler;

import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class OneSignalNotificationReceivedHandler__Factory implements Factory<OneSignalNotificationReceivedHandler> {
  public OneSignalNotificationReceivedHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository is resolved first because the handler takes it as a constructor argument.
    ConfigRepository configRepository = targetScope.getInstance(ConfigRepository.class);
    return new OneSignalNotificationReceivedHandler(configRepository);
  }
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  public boolean hasScopeAnnotation() {
    return false;
  }
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  public boolean hasSingletonAnnotation() {
    return false;
  }
  public boolean hasReleasableAnnotation() {
    return false;
  }
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
