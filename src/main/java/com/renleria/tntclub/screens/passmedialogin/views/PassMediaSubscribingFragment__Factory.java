/*
 * Creates a PassMediaSubscribingFragment for Toothpick. createInstance calls the no-argument
 * constructor, then lets PassMediaSubscribingFragment__MemberInjector fill its presenter and
 * movement method from the scope. Every annotation flag returns false, and getTargetScope returns
 * its argument unchanged.
 */
package com.renleria.tntclub.screens.passmedialogin.views;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PassMediaSubscribingFragment__Factory implements Factory<PassMediaSubscribingFragment> {
  private MemberInjector<PassMediaSubscribingFragment> memberInjector = new PassMediaSubscribingFragment__MemberInjector();

  public PassMediaSubscribingFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PassMediaSubscribingFragment passMediaSubscribingFragment = new PassMediaSubscribingFragment();
    // The fragment is returned only after its fields are injected from the same target scope.
    memberInjector.inject(passMediaSubscribingFragment, targetScope);
    return passMediaSubscribingFragment;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
