/*
 * Creates a MegafonAskDetailPresenter for Toothpick by resolving a MegafonApiWorker and passing it
 * to the presenter's constructor. Every annotation flag is false, so each call builds a new
 * presenter instead of caching one.
 */
package com.renleria.tntclub.screens.megafon.presenters;

import com.renleria.tntclub.screens.megafon.api.MegafonApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class MegafonAskDetailPresenter__Factory implements Factory<MegafonAskDetailPresenter> {
  @Override public MegafonAskDetailPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MegafonApiWorker megafonApiWorker = targetScope.getInstance(MegafonApiWorker.class);
    return new MegafonAskDetailPresenter(megafonApiWorker);
  }

  /**
   * The caller's own scope is used. Toothpick searches parent scopes, so the worker bound at the
   * root is still found.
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
