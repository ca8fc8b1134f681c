/*
 * Fills OfferDetailFragment's injected fields from one Toothpick scope. The BaseFragment injector
 * sets the inherited fields first, and then the movement method, analytics and presenter are
 * fetched.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offer_detail;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.ui.OpenWebViewMovementMethod;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OfferDetailFragment__MemberInjector implements MemberInjector<OfferDetailFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(OfferDetailFragment target, Scope scope) {
    // Inherited fields go first, so the base part is complete before this class's own fields are
    // set.
    superMemberInjector.inject(target, scope);
    target.openWebViewMovementMethod = scope.getInstance(OpenWebViewMovementMethod.class);
    target.analytics = scope.getInstance(Analytics.class);
    target.presenter = scope.getInstance(OfferDetailPresenter.class);
  }
}
