/*
 * Builds MusicRadioPresenter for Toothpick from four dependencies: the music radio repository, the
 * service manager, a provider of ComedyRadioPresenter and analytics. getTargetScope moves
 * construction to the root scope, and the scope and singleton flags are true. So the fragment, the
 * stream service and the UI view all receive one shared presenter.
 */
package com.renleria.tntclub.screens.music_radio;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MusicRadioPresenter__Factory implements Factory<com.renleria.tntclub.screens.music_radio.MusicRadioPresenter> {
  @Override public com.renleria.tntclub.screens.music_radio.MusicRadioPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // ComedyRadioPresenter is passed as a provider rather than an instance, so it is resolved only
    // when the presenter calls it.
    com.renleria.tntclub.screens.music_radio.MusicRadioPresenter musicRadioPresenter = new com.renleria.tntclub.screens.music_radio.MusicRadioPresenter((com.renleria.tntclub.domain.music_radio.MusicRadioRepository) targetScope.getInstance(com.renleria.tntclub.domain.music_radio.MusicRadioRepository.class), (com.renleria.tntclub.systemdata.ServiceManager) targetScope.getInstance(com.renleria.tntclub.systemdata.ServiceManager.class), targetScope.getProvider(com.renleria.tntclub.screens.comedy_radio.ComedyRadioPresenter.class), (com.renleria.tntclub.domain.analytics.Analytics) targetScope.getInstance(com.renleria.tntclub.domain.analytics.Analytics.class));
    return musicRadioPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Resolving from the root scope keeps the singleton independent of whichever child scope asked
    // for it.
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
