/*
 * Creates LiveShowFragment instances for Toothpick. createInstance calls the no-argument
 * constructor, then runs the member injector against the same scope it received. All annotation
 * queries return false, so every lookup produces a new fragment rather than a shared one.
 */
package com.renleria.tntclub.screens.live_show;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LiveShowFragment__Factory implements Factory<LiveShowFragment> {
  private MemberInjector<LiveShowFragment> memberInjector = new LiveShowFragment__MemberInjector();

  @Override public LiveShowFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LiveShowFragment liveShowFragment = new LiveShowFragment();
    // Injection happens after construction, so the constructor itself sees null dependency fields.
    memberInjector.inject(liveShowFragment, targetScope);
    return liveShowFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
