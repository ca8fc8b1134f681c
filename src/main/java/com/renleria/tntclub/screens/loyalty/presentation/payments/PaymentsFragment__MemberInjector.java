/*
 * Fills PaymentsFragment's injected fields from a Toothpick scope. It sets the BaseFragment fields
 * first through that class's own injector, then takes presenter and analytics from the given
 * scope.
 */
package com.renleria.tntclub.screens.loyalty.presentation.payments;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.domain.analytics.Analytics;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentsFragment__MemberInjector implements MemberInjector<PaymentsFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(PaymentsFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(PaymentsPresenter.class);
    target.analytics = scope.getInstance(Analytics.class);
  }
}
