/*
 * Builds LogOutInteractor for the Toothpick injector. It looks up three repositories in the scope
 * (registration, config and profile) and passes them to the constructor in that order.
 */
package com.renleria.tntclub.domain.profile.interactor;

import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.profile.ProfileRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class LogOutInteractor__Factory implements Factory<LogOutInteractor> {

  @Override
  public LogOutInteractor createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so all three lookups resolve in the scope the
    // injector supplied.
    scope = getTargetScope(scope);
    RegistrationRepository registrationRepository = scope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    ConfigRepository configRepository = scope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
    ProfileRepository profileRepository = scope.getInstance(com.renleria.tntclub.domain.profile.ProfileRepository.class);
    // createInstance itself builds a new interactor on every call; whether an instance is reused
    // is left to Toothpick's bindings.
    LogOutInteractor logOutInteractor = new LogOutInteractor(
         registrationRepository, configRepository, profileRepository 
    );
    return logOutInteractor;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * The false flags tell Toothpick there is no releasable, singleton or scope annotation to honour
   * for this class.
   */
  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
