/*
 * Gives the Toothpick injector a recipe for VideoUseCaseImpl, built from a VideoRepository, a
 * ConfigRepository and a RegistrationRepository. All three are taken from the requesting scope,
 * and no scope or singleton flag is set, so each request creates a separate use case.
 */
package com.renleria.tntclub.screens.video.domain;

import toothpick.Factory;
import toothpick.Scope;

public final class VideoUseCaseImpl__Factory implements Factory<VideoUseCaseImpl> {
  @Override
  public VideoUseCaseImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // VideoRepository is requested by its interface, so the object received depends on how that
    // interface is bound in the scope chain, not on this factory.
    com.renleria.tntclub.screens.video.domain.contract.VideoRepository videoRepository = targetScope.getInstance(com.renleria.tntclub.screens.video.domain.contract.VideoRepository.class);
    com.renleria.tntclub.domain.config.ConfigRepository configRepository = targetScope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository registrationRepository = targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    return new VideoUseCaseImpl(videoRepository, configRepository, registrationRepository);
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
