/*
 * Toothpick factory that resolves a RegistrationRepository and a TvProgramApi from the given scope
 * and passes them to TvProgramApiWorker's package-private constructor, which it can reach because
 * both classes share a package. getTargetScope returns the incoming scope unchanged and every
 * annotation flag is false, so the worker is not bound as a singleton.
 */
package com.renleria.repository.tvprogram.api;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for {@link TvProgramApiWorker}. */
public final class TvProgramApiWorker__Factory implements Factory<TvProgramApiWorker> {
  public TvProgramApiWorker__Factory() {
  }

  @Override
  public TvProgramApiWorker createInstance(Scope scope) {
    scope = getTargetScope(scope);
    RegistrationRepository registrationRepository = scope.getInstance(RegistrationRepository.class);
    // TvProgramApi is an interface, so it can only come from an explicit binding that this scope
    // can see.
    TvProgramApi tvProgramApi = scope.getInstance(TvProgramApi.class);
    return new TvProgramApiWorker(registrationRepository, tvProgramApi);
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
