/*
 * Toothpick factory that constructs a TLSSocketFactory. All flag methods return false, so no
 * scope, singleton or releasable marking applies.
 */
package com.renleria.repository.ssl;

import toothpick.Factory;
import toothpick.Scope;

public final class TLSSocketFactory__Factory implements Factory<TLSSocketFactory> {
  @Override
  public TLSSocketFactory createInstance(Scope scope) {
    try {
      return new TLSSocketFactory();
    } catch(Throwable throwable) {
      // The constructor declares the checked KeyManagementException and NoSuchAlgorithmException,
      // which createInstance cannot throw, so any failure is rethrown unchecked with the cause
      // kept.
      throw new RuntimeException(throwable);
    }
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
