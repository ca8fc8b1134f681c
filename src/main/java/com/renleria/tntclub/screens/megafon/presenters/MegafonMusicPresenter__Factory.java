/*
 * Gives Toothpick a way to create MegafonMusicPresenter: it resolves the shared MegafonApiWorker
 * from the scope passed in and hands it to the constructor. Every annotation flag is false, so
 * presenters are created per request and never retained.
 */
package com.renleria.tntclub.screens.megafon.presenters;

import com.renleria.tntclub.screens.megafon.api.MegafonApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class MegafonMusicPresenter__Factory implements Factory<MegafonMusicPresenter> {
  @Override public MegafonMusicPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MegafonApiWorker megafonApiWorker = targetScope.getInstance(MegafonApiWorker.class);
    return new MegafonMusicPresenter(megafonApiWorker);
  }

  /**
   * The caller's scope is used unchanged. The worker still resolves to the single root instance.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
