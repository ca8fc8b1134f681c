/*
 * Constructs MegafonVideoCategoryPresenter for Toothpick, injecting the MegafonApiWorker found in
 * the requesting scope through the constructor. No caching flags are set, so two requests produce
 * two separate presenters that still share one worker.
 */
package com.renleria.tntclub.screens.megafon.presenters;

import com.renleria.tntclub.screens.megafon.api.MegafonApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class MegafonVideoCategoryPresenter__Factory implements Factory<MegafonVideoCategoryPresenter> {
  @Override public MegafonVideoCategoryPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MegafonApiWorker megafonApiWorker = targetScope.getInstance(MegafonApiWorker.class);
    return new MegafonVideoCategoryPresenter(megafonApiWorker);
  }

  /**
   * Keeps the requesting scope. Parent lookup reaches the worker that MegafonApiWorker__Factory
   * binds at the root.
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
