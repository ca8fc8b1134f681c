/*
 * Toothpick factory that builds a FeedSecretPersistWorker with no dependencies. All annotation
 * checks return false, so the worker is unscoped and each request from a scope gets a new
 * instance.
 */
package com.renleria.tntclub.screens.secret_feed_promo.data;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedSecretPersistWorker__Factory implements Factory<FeedSecretPersistWorker> {
  @Override 
  public FeedSecretPersistWorker createInstance(Scope scope) {
    return new FeedSecretPersistWorker();
  }

  @Override 
  public Scope getTargetScope(Scope scope) {
    // The requesting scope is returned unchanged, but construction needs nothing from it.
    return scope;
  }

  @Override 
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
