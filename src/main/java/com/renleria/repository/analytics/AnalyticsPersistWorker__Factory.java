/*
 * Toothpick factory that builds a new AnalyticsPersistWorker on each createInstance call, giving
 * it a SecurityUtils obtained from the scope. getTargetScope returns the incoming scope as is, so
 * that is where the dependency is looked up, and all annotation flags report false.
 */
package com.renleria.repository.analytics;

import com.renleria.tntclub.common.SecurityUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class AnalyticsPersistWorker__Factory implements Factory<AnalyticsPersistWorker> {

  @SuppressWarnings("unchecked")
  @Override 
  public AnalyticsPersistWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A failed lookup throws here, before any worker is constructed.
    SecurityUtils param1 = targetScope.getInstance(SecurityUtils.class);
    return new AnalyticsPersistWorker(param1);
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
