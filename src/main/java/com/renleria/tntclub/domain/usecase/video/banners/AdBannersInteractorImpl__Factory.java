/*
 * Toothpick creates AdBannersInteractorImpl through this factory: createInstance looks up an
 * AdParametersRepository and a ConfigRepository in the target scope and passes them to the
 * constructor. All five annotation flags return false, so the factory marks the instance as
 * neither scoped, singleton nor releasable.
 */
package com.renleria.tntclub.domain.usecase.video.banners;

import toothpick.Factory;
import toothpick.Scope;

public final class AdBannersInteractorImpl__Factory implements Factory<AdBannersInteractorImpl> {
  @Override
  public AdBannersInteractorImpl createInstance(Scope scope) {
    // getTargetScope returns the scope it receives, so both dependencies are looked up in the
    // caller's own scope.
    scope = getTargetScope(scope);
    com.renleria.tntclub.domain.repository.AdParametersRepository param1 = scope.getInstance(com.renleria.tntclub.domain.repository.AdParametersRepository.class);
    com.renleria.tntclub.domain.config.ConfigRepository param2 = scope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
    // The argument order must follow the constructor: the ad parameters repository first, then the
    // config repository.
    return new AdBannersInteractorImpl(param1, param2);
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
