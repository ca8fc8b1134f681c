/*
 * Toothpick factory that builds a TvProgramRepository around one TvProgramApiWorker, which it
 * resolves from the scope it is given. It keeps that scope as the target and reports no scope,
 * singleton or releasable annotation, so nothing ties the repository to a particular scope.
 */
package com.renleria.repository.tvprogram;

import com.renleria.repository.tvprogram.api.TvProgramApiWorker;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for {@link TvProgramRepository}. */
public final class TvProgramRepository__Factory implements Factory<TvProgramRepository> {
  public TvProgramRepository__Factory() {
  }

  @Override
  public TvProgramRepository createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The worker comes from the caller's own scope, because getTargetScope returns that scope
    // unchanged.
    TvProgramApiWorker tvProgramApiWorker = scope.getInstance(TvProgramApiWorker.class);
    return new TvProgramRepository(tvProgramApiWorker);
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
}
