/*
 * Lets Toothpick build OfferDetailPresenter with the LoyaltyRepository bound in the scope it is
 * asked in. The target scope is the caller's own, and every has-annotation answer is false. No
 * presenter is kept, so each lookup that reaches this factory creates a new one.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offer_detail;

import com.renleria.tntclub.domain.loyalty.LoyaltyRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class OfferDetailPresenter__Factory implements Factory<OfferDetailPresenter> {
  @Override public OfferDetailPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new OfferDetailPresenter(targetScope.getInstance(LoyaltyRepository.class));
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
