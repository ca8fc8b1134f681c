/*
 * Creates SubcategoriesFragment instances for Toothpick. createInstance makes a new fragment and
 * passes it to SubcategoriesFragment__MemberInjector along with the caller's scope, which
 * getTargetScope returns unchanged. All five annotation queries return false, so no scoping,
 * singleton or releasable handling applies.
 */
package com.renleria.tntclub.screens.projects.presentation.subcategories;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SubcategoriesFragment__Factory implements Factory<SubcategoriesFragment> {
  private MemberInjector<SubcategoriesFragment> memberInjector = new SubcategoriesFragment__MemberInjector();

  @Override public SubcategoriesFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SubcategoriesFragment subcategoriesFragment = new SubcategoriesFragment();
    memberInjector.inject(subcategoriesFragment, targetScope);
    return subcategoriesFragment;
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
