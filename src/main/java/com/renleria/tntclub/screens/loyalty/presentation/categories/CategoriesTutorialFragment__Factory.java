/*
 * Creates CategoriesTutorialFragment instances for a Toothpick scope. createInstance resolves the
 * target scope, which getTargetScope returns unchanged, calls the no-argument constructor, and
 * hands the fragment to CategoriesTutorialFragment__MemberInjector to fill its fields. Each
 * has...Annotation method returns false, so the factory reports no singleton, releasable or scope
 * binding.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CategoriesTutorialFragment__Factory implements Factory<CategoriesTutorialFragment> {
  private MemberInjector<CategoriesTutorialFragment> memberInjector = new CategoriesTutorialFragment__MemberInjector();

  @Override public CategoriesTutorialFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CategoriesTutorialFragment categoriesTutorialFragment = new CategoriesTutorialFragment();
    // Injection follows construction, so the constructor cannot use injected fields.
    memberInjector.inject(categoriesTutorialFragment, targetScope);
    return categoriesTutorialFragment;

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
