/*
 * Creates SeasonsFragment instances for Toothpick. Each createInstance call makes a new fragment
 * and runs SeasonsFragment__MemberInjector on it with the scope it was given, which getTargetScope
 * returns unchanged. All five annotation queries return false, so the fragment is treated as
 * neither scoped, singleton nor releasable.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SeasonsFragment__Factory implements Factory<SeasonsFragment> {
  private MemberInjector<SeasonsFragment> memberInjector = new SeasonsFragment__MemberInjector();

  @Override public SeasonsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SeasonsFragment seasonsFragment = new SeasonsFragment();
    memberInjector.inject(seasonsFragment, targetScope);
    return seasonsFragment;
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

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
