/*
 * Tells Toothpick how to build a PaymentsPresenter: createInstance takes LoyaltyRepository,
 * RegistrationRepository and LoyaltyMapper from the target scope, and getTargetScope returns the
 * asking scope unchanged. All annotation flags are false, so the presenter is marked neither
 * singleton nor releasable, and it is not bound to a scope.
 */
package com.renleria.tntclub.screens.loyalty.presentation.payments;

import com.renleria.tntclub.domain.loyalty.LoyaltyRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.loyalty.presentation.common.LoyaltyMapper;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentsPresenter__Factory implements Factory<PaymentsPresenter> {
  @Override public PaymentsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each call builds a new presenter.
    return new PaymentsPresenter(targetScope.getInstance(LoyaltyRepository.class), targetScope.getInstance(RegistrationRepository.class), targetScope.getInstance(LoyaltyMapper.class));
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
