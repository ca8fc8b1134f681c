/*
 * Creates a StarDetailFragment for Toothpick through its no-argument constructor and then fills
 * its injected fields from the scope via StarDetailFragment__MemberInjector. The scope is used as
 * given, and all annotation flags report false, so the fragment is neither tied to a scope nor
 * kept as a singleton.
 */
package com.renleria.tntclub.screens.stars.detail;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class StarDetailFragment__Factory implements Factory<StarDetailFragment> {
  private MemberInjector<StarDetailFragment> memberInjector = new StarDetailFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public StarDetailFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Construction and injection are separate steps: fields are only set after the constructor
    // returns, so the constructor cannot rely on them.
    StarDetailFragment starDetailFragment = new StarDetailFragment();
    memberInjector.inject(starDetailFragment, scope);
    return starDetailFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
