/*
 * Toothpick calls this to make a MegafonVideoPresenter, resolving a MegafonApiWorker from the
 * given scope and passing it into the constructor. Since every flag is false, nothing is cached
 * and each request creates a new presenter.
 */
package com.renleria.tntclub.screens.megafon.presenters;

import com.renleria.tntclub.screens.megafon.api.MegafonApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class MegafonVideoPresenter__Factory implements Factory<MegafonVideoPresenter> {
  @Override public MegafonVideoPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MegafonApiWorker megafonApiWorker = targetScope.getInstance(MegafonApiWorker.class);
    return new MegafonVideoPresenter(megafonApiWorker);
  }

  /**
   * The target is the scope passed in. The worker lookup still finds the shared root instance
   * through parent scopes.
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
