/*
 * Assembles a MusicRadioApiWorker for the Toothpick injector from the ConfigRepository and the
 * MusicRadioApi, both taken from the requesting scope. No flags are set, so each injection point
 * receives a newly built worker, including the lookup that MusicRadioRepositoryImpl__Factory makes
 * when it builds the radio repository.
 */
package com.renleria.repository.music_radio.api;

import toothpick.Factory;
import toothpick.Scope;

public final class MusicRadioApiWorker__Factory implements Factory<MusicRadioApiWorker> {
  @Override
  public MusicRadioApiWorker createInstance(Scope scope) {
    // The target scope is the argument itself, so these lookups see bindings from the caller's
    // scope and its parents.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.domain.config.ConfigRepository parameterconfigRepository = targetScope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
    com.renleria.repository.music_radio.api.MusicRadioApi parametermusicRadioApi = targetScope.getInstance(com.renleria.repository.music_radio.api.MusicRadioApi.class);
    MusicRadioApiWorker musicRadioApiWorker = new MusicRadioApiWorker(parameterconfigRepository, parametermusicRadioApi);
    return musicRadioApiWorker;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      /* return the scope where to install this factory */
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
