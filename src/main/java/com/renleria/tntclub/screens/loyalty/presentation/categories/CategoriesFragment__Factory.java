/*
 * Creates CategoriesFragment instances for a Toothpick scope. createInstance resolves the target
 * scope, which getTargetScope returns unchanged, calls the no-argument constructor, and passes the
 * fragment to CategoriesFragment__MemberInjector. Each has...Annotation method returns false, so
 * no singleton, releasable or scope binding is reported.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CategoriesFragment__Factory implements Factory<CategoriesFragment> {
  private MemberInjector<CategoriesFragment> memberInjector = new CategoriesFragment__MemberInjector();

  @Override public CategoriesFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CategoriesFragment categoriesFragment = new CategoriesFragment();
    // Injection follows construction, so injected fields are unusable inside the constructor.
    memberInjector.inject(categoriesFragment, targetScope);
    return categoriesFragment;

  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
