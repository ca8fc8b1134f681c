/*
 * Toothpick uses this to construct MegafonChatPresenter: it fetches a MegafonApiWorker from the
 * scope it is given and injects it through the constructor. With all flags false, presenters are
 * not cached, so every request yields a separate instance.
 */
package com.renleria.tntclub.screens.megafon.presenters;

import com.renleria.tntclub.screens.megafon.api.MegafonApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class MegafonChatPresenter__Factory implements Factory<MegafonChatPresenter> {
  @Override public MegafonChatPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MegafonApiWorker megafonApiWorker = targetScope.getInstance(MegafonApiWorker.class);
    return new MegafonChatPresenter(megafonApiWorker);
  }

  /**
   * The requesting scope is kept as the target. The worker itself is still shared through its root
   * binding.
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
