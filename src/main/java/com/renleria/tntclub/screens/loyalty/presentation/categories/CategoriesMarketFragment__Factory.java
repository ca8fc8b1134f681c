/*
 * Creates CategoriesMarketFragment instances for a Toothpick scope. createInstance resolves the
 * target scope, which getTargetScope returns unchanged, builds the fragment with its no-argument
 * constructor, and passes it to CategoriesMarketFragment__MemberInjector to fill its fields. Each
 * has...Annotation method returns false, so no singleton, releasable or scope binding is reported.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CategoriesMarketFragment__Factory implements Factory<CategoriesMarketFragment> {
  private MemberInjector<CategoriesMarketFragment> memberInjector = new CategoriesMarketFragment__MemberInjector();

  @Override public CategoriesMarketFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CategoriesMarketFragment categoriesMarketFragment = new CategoriesMarketFragment();
    // Fields are set only after construction, so the constructor cannot rely on them.
    memberInjector.inject(categoriesMarketFragment, targetScope);
    return categoriesMarketFragment;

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
