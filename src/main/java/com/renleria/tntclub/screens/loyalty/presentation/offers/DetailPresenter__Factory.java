/*
 * Lets Toothpick build DetailPresenter in the scope it is asked in. Every has-annotation answer is
 * false, so no instance is kept and each lookup that reaches this factory makes a new presenter.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offers;

import com.renleria.repository.loyalty.repo.LoyaltyRepositoryImpl;

import toothpick.Factory;
import toothpick.Scope;

public final class DetailPresenter__Factory implements Factory<DetailPresenter> {
  @Override public DetailPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository is looked up as LoyaltyRepositoryImpl, the same type that
    // DetailSearchPresenter__Factory asks for.
    return new DetailPresenter(targetScope.getInstance(LoyaltyRepositoryImpl.class));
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
