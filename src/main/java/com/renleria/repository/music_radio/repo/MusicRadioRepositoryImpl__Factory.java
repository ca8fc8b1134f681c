/*
 * Provides the root-scoped singleton MusicRadioRepositoryImpl, whose only dependency is a
 * MusicRadioApiWorker.
 */
package com.renleria.repository.music_radio.repo;

import toothpick.Factory;
import toothpick.Scope;

public final class MusicRadioRepositoryImpl__Factory implements Factory<MusicRadioRepositoryImpl> {
  @Override
  public MusicRadioRepositoryImpl createInstance(Scope scope) {
    // Switching to the root scope means the worker, and through it the config repository and the
    // radio API, must be resolvable from the root, even when the request comes from a child scope.
    Scope targetScope = getTargetScope(scope);
    com.renleria.repository.music_radio.api.MusicRadioApiWorker parametermusicRadioApiWorker = targetScope.getInstance(com.renleria.repository.music_radio.api.MusicRadioApiWorker.class);
    MusicRadioRepositoryImpl musicRadioRepositoryImpl = new MusicRadioRepositoryImpl(parametermusicRadioApiWorker);
    return musicRadioRepositoryImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      /* return the scope where to install this factory */
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Returning true keeps one repository per root scope, so the worker passed to it is created
    // once rather than on every request.
    return true;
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
    return true;
  }
}
