/*
 * Creates the single ComedyRadioPresenter for Toothpick by resolving its repository and the music
 * radio presenter and passing them to the constructor. The scope and singleton flags return true
 * and the target scope is the root, so one instance is kept there.
 */
package com.renleria.tntclub.screens.comedy_radio;

import com.renleria.tntclub.screens.comedy_radio.repository.ComedyRadioRepository;
import com.renleria.tntclub.screens.music_radio.MusicRadioPresenter;

import toothpick.Factory;
import toothpick.Scope;

public final class ComedyRadioPresenter__Factory implements Factory<ComedyRadioPresenter> {
  @Override public ComedyRadioPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ComedyRadioRepository comedyRadioRepository = targetScope.getInstance(ComedyRadioRepository.class);
    MusicRadioPresenter musicRadioPresenter = targetScope.getInstance(MusicRadioPresenter.class);
    return new ComedyRadioPresenter(comedyRadioRepository, musicRadioPresenter);
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Resolving from the root instead of the caller's scope gives every screen the same presenter,
    // and its dependencies come from the root too.
    return scope.getRootScope();
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
