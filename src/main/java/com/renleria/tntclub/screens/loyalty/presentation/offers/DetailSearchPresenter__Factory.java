/*
 * Lets Toothpick build DetailSearchPresenter with the LoyaltyRepositoryImpl found in the scope it
 * is asked in. Every has-annotation answer is false, so no presenter is kept and each lookup that
 * reaches this factory makes a new one.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offers;

import com.renleria.repository.loyalty.repo.LoyaltyRepositoryImpl;

import toothpick.Factory;
import toothpick.Scope;

public final class DetailSearchPresenter__Factory implements Factory<DetailSearchPresenter> {
  @Override public DetailSearchPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The new presenter's categoryId starts at 0; DetailSearchActivity sets it before each use.
    return new DetailSearchPresenter(targetScope.getInstance(LoyaltyRepositoryImpl.class));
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
