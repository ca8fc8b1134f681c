/*
 * Creates a CategoriesMarketPresenter with its no-argument constructor. Unlike the fragment
 * factories, it runs no member injector and does not read the scope passed to createInstance, so
 * each call returns a new instance with no dependencies supplied. Each has...Annotation method
 * returns false.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories;

import toothpick.Factory;
import toothpick.Scope;

public final class CategoriesMarketPresenter__Factory implements Factory<CategoriesMarketPresenter> {
  @Override public CategoriesMarketPresenter createInstance(Scope scope) {
    CategoriesMarketPresenter categoriesMarketPresenter = new CategoriesMarketPresenter();
    return categoriesMarketPresenter;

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
