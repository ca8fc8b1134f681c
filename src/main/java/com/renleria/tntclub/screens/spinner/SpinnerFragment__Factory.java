/*
 * Creates SpinnerFragment instances for Toothpick and injects the fragment's members from the
 * scope it is asked for. The fragment is built with its no-argument constructor, so constructor
 * parameters play no part in injection. All five annotation flags return false, so Toothpick
 * treats it as an unscoped, non-singleton binding.
 */
package com.renleria.tntclub.screens.spinner;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ClassNameDiffersFromFileName")
public final class SpinnerFragment__Factory implements Factory<SpinnerFragment> {
  private MemberInjector<SpinnerFragment> memberInjector = new SpinnerFragment__MemberInjector();

  @Override public SpinnerFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SpinnerFragment fragment = new SpinnerFragment();
    // Injection runs before the fragment is returned, so callers get it with its fields already
    // filled.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  /**
   * Returns the calling scope unchanged, because no scope annotation ties this type to another
   * scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
