/*
 * Toothpick factory that builds a new OneSignalNotificationOpenedHandler from a Context taken from
 * the requesting scope. All annotation flags are false and the target scope is the one passed in,
 * so each lookup yields a fresh handler and no instance is cached.
 */
package com.renleria.tntclub.core.onesignalhandler;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class OneSignalNotificationOpenedHandler__Factory implements Factory<OneSignalNotificationOpenedHandler> {
  @Override
  @SuppressWarnings("unchecked")
  public OneSignalNotificationOpenedHandler createInstance(Scope scope) {
    Scope targetScope = scope;
    // Fails unless a Context binding is reachable from this scope.
    Context context = (Context)targetScope.getInstance(Context.class, null);
    return new OneSignalNotificationOpenedHandler(context);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
