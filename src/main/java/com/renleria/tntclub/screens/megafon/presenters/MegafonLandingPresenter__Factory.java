/*
 * Builds MegafonLandingPresenter for Toothpick by getting a MegafonApiWorker from the requesting
 * scope and passing it to the constructor. Because no scope or singleton flag is set, Toothpick
 * creates a fresh presenter for each request.
 */
package com.renleria.tntclub.screens.megafon.presenters;

import com.renleria.tntclub.screens.megafon.api.MegafonApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class MegafonLandingPresenter__Factory implements Factory<MegafonLandingPresenter> {
  @Override public MegafonLandingPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MegafonApiWorker megafonApiWorker = targetScope.getInstance(MegafonApiWorker.class);
    return new MegafonLandingPresenter(megafonApiWorker);
  }

  /**
   * No redirection to another scope. Lookup of the worker falls through parents until the root
   * singleton is reached.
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
