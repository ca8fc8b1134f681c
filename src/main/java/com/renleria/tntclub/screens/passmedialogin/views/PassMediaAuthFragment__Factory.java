/*
 * Creates a PassMediaAuthFragment for Toothpick. createInstance calls the no-argument constructor,
 * then passes the fragment to PassMediaAuthFragment__MemberInjector to fill its fields from the
 * scope. Every annotation flag returns false, and the target scope is the scope the caller gave.
 */
package com.renleria.tntclub.screens.passmedialogin.views;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PassMediaAuthFragment__Factory implements Factory<PassMediaAuthFragment> {
  private MemberInjector<PassMediaAuthFragment> memberInjector = new PassMediaAuthFragment__MemberInjector();

  public PassMediaAuthFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PassMediaAuthFragment passMediaAuthFragment = new PassMediaAuthFragment();
    // Injection finishes before the fragment is returned, so the presenter and navigator are
    // already set.
    memberInjector.inject(passMediaAuthFragment, targetScope);
    return passMediaAuthFragment;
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
