/*
 * Tells the Toothpick injector how to assemble a VideoRenritecUseCaseImpl from a VideoRepository,
 * a ConfigRepository and a RegistrationRepository, each looked up in the scope that asked for it.
 * With no scope or singleton flag, every request builds a new use case.
 */
package com.renleria.tntclub.screens.video.domain;

import toothpick.Factory;
import toothpick.Scope;

public final class VideoRenritecUseCaseImpl__Factory implements Factory<VideoRenritecUseCaseImpl> {
  @Override
  public VideoRenritecUseCaseImpl createInstance(Scope scope) {
    // The target scope is the caller's own, so the three dependencies may come from bindings in
    // that scope or in any of its parents.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.screens.video.domain.contract.VideoRepository videoRepository = targetScope.getInstance(com.renleria.tntclub.screens.video.domain.contract.VideoRepository.class);
    com.renleria.tntclub.domain.config.ConfigRepository configRepository = targetScope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository registrationRepository = targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    return new VideoRenritecUseCaseImpl(videoRepository, configRepository, registrationRepository);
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
