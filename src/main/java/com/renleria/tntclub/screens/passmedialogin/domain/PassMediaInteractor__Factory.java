/*
 * Builds a PassMediaInteractor through constructor injection. createInstance looks up seven
 * dependencies in the Toothpick scope: repositories, a persist worker, a JSON mapper and a
 * schedulers provider. It then passes them to the constructor in a fixed order. The factory has no
 * member injector, so every dependency arrives through the constructor. Every annotation flag
 * returns false, and the target scope is the scope passed in.
 */
package com.renleria.tntclub.screens.passmedialogin.domain;

import com.renleria.repository.JsonMapper;
import com.renleria.repository.passmedialogin.persist.PassMediaPersistWorker;
import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.passmedialogin.UserAuthRepository;
import com.renleria.tntclub.domain.profile.ProfileRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class PassMediaInteractor__Factory implements Factory<PassMediaInteractor> {
  public PassMediaInteractor createInstance(Scope scope) {
    // getTargetScope returns the given scope unchanged, so each lookup below uses the caller's
    // scope.
    Scope targetScope = getTargetScope(scope);
    ConfigRepository configRepository = targetScope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
    RegistrationRepository registrationRepository = targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    ProfileRepository profileRepository = targetScope.getInstance(com.renleria.tntclub.domain.profile.ProfileRepository.class);
    UserAuthRepository userAuthRepository = targetScope.getInstance(com.renleria.tntclub.domain.passmedialogin.UserAuthRepository.class);
    PassMediaPersistWorker passMediaPersistWorker = targetScope.getInstance(com.renleria.repository.passmedialogin.persist.PassMediaPersistWorker.class);
    JsonMapper jsonMapper = targetScope.getInstance(com.renleria.repository.JsonMapper.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(com.renleria.tntclub.common.schedulers.SchedulersProvider.class);
    // The arguments follow the constructor's parameter order. If the constructor gains or reorders
    // parameters, the lookups above and this call have to change with it.
    return new PassMediaInteractor(configRepository, registrationRepository, profileRepository, userAuthRepository, passMediaPersistWorker, jsonMapper, schedulersProvider);
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasSingletonAnnotation() {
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
}
