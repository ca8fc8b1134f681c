/*
 * Supplies the single ApiExceptionRepositoryImpl for Toothpick: the ApiExceptionWorker it needs is
 * fetched from the root scope and passed to the constructor. The true scope and singleton flags,
 * together with getTargetScope moving to the root, keep one reporter shared by every scope that
 * asks for it.
 */
package com.renleria.tntclub.core.error;

import toothpick.Factory;
import toothpick.Scope;

public final class ApiExceptionRepositoryImpl__Factory implements Factory<ApiExceptionRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public ApiExceptionRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    Object parentImpl = targetScope.getInstance(ApiExceptionWorker.class);
    ApiExceptionRepositoryImpl apiExceptionRepositoryImpl = new ApiExceptionRepositoryImpl((ApiExceptionWorker) parentImpl);
    return apiExceptionRepositoryImpl;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
