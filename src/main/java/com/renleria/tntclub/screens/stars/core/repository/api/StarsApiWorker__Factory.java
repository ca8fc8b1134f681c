package com.renleria.tntclub.screens.stars.core.repository.api;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class StarsApiWorker__Factory implements Factory<StarsApiWorker> {
  @Override
  public StarsApiWorker createInstance(Scope scope) {
    scope = getTargetScope(scope);
    StarsApi api = scope.getInstance(StarsApi.class);
    RegistrationRepository registrationRepository = scope.getInstance(RegistrationRepository.class);
    return new StarsApiWorker(api, registrationRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
