/*
 * Toothpick factory that makes a fresh AnalyticsRepositoryImpl for each createInstance call,
 * wiring in an AnalyticsPersistWorker resolved from the scope. getTargetScope hands back the scope
 * it was given unchanged, and every annotation method returns false.
 */
package com.renleria.repository.analytics;

import toothpick.Factory;
import toothpick.Scope;

public final class AnalyticsRepositoryImpl__Factory implements Factory<AnalyticsRepositoryImpl> {

  @SuppressWarnings("unchecked")
  @Override 
  public AnalyticsRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The persist worker is itself requested from the same scope, so its own dependencies must be
    // resolvable there too.
    AnalyticsPersistWorker param1 = targetScope.getInstance(AnalyticsPersistWorker.class);
    return new AnalyticsRepositoryImpl(param1);
  }

  @Override 
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override 
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override 
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override 
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override 
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override 
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
