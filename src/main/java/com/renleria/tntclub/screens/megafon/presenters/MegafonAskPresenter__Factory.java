/*
 * Supplies Toothpick with MegafonAskPresenter instances, each built around a MegafonApiWorker
 * looked up in the requesting scope. No singleton or scope flag is set, so a new presenter comes
 * back on each request.
 */
package com.renleria.tntclub.screens.megafon.presenters;

import com.renleria.tntclub.screens.megafon.api.MegafonApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class MegafonAskPresenter__Factory implements Factory<MegafonAskPresenter> {
  @Override public MegafonAskPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MegafonApiWorker megafonApiWorker = targetScope.getInstance(MegafonApiWorker.class);
    return new MegafonAskPresenter(megafonApiWorker);
  }

  /**
   * The scope is not redirected. The worker lookup climbs from here to the root binding of
   * MegafonApiWorker.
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
