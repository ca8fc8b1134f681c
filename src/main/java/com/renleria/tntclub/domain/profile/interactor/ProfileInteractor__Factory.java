/*
 * Builds ProfileInteractor for Toothpick. It fetches four dependencies from the scope
 * (registration, config, profile and media-hosting repositories) and passes them to the
 * constructor in that order.
 */
package com.renleria.tntclub.domain.profile.interactor;

import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.mediahosting.MediahostingRepository;
import com.renleria.tntclub.domain.profile.ProfileRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileInteractor__Factory implements Factory<ProfileInteractor> {

  @Override
  public ProfileInteractor createInstance(Scope scope) {
    // The scope is used as given, so every one of the four lookups must be satisfiable from the
    // injector's scope.
    scope = getTargetScope(scope);
    RegistrationRepository registrationRepository = scope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    ConfigRepository configRepository = scope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
    ProfileRepository profileRepository = scope.getInstance(com.renleria.tntclub.domain.profile.ProfileRepository.class);
    // MediahostingRepository is the one dependency beyond those LogOutInteractor's factory
    // fetches.
    MediahostingRepository mediahostingRepository = scope.getInstance(com.renleria.tntclub.domain.mediahosting.MediahostingRepository.class);
    // Argument order follows the constructor's parameters, and each argument is a distinct type.
    ProfileInteractor profileInteractor = new ProfileInteractor(
         registrationRepository, configRepository, profileRepository, mediahostingRepository 
    );
    return profileInteractor;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags report false: the class has no releasable, singleton or scope annotation.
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
