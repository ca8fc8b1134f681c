/*
 * Creates ComedyRadioFragment instances for Toothpick with the no-argument constructor, then runs
 * the member injector, which fills the base fragment's fields and the presenter. It reports no
 * scope or singleton annotation and uses the caller's scope as it is.
 */
package com.renleria.tntclub.screens.comedy_radio;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ComedyRadioFragment__Factory implements Factory<ComedyRadioFragment> {
  private MemberInjector<ComedyRadioFragment> memberInjector = new ComedyRadioFragment__MemberInjector();

  @Override public ComedyRadioFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ComedyRadioFragment comedyRadioFragment = new ComedyRadioFragment();
    // The fragment is only just constructed here, so presenter is set before any lifecycle
    // callback can use it.
    memberInjector.inject(comedyRadioFragment, targetScope);
    return comedyRadioFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
