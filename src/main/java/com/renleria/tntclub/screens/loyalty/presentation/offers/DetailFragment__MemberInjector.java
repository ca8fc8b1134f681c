/*
 * Fills DetailFragment's injected fields from one Toothpick scope. The BaseFragment injector sets
 * the inherited fields first, and then the movement method, presenter and analytics are fetched.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offers;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.ui.OpenWebViewMovementMethod;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DetailFragment__MemberInjector implements MemberInjector<DetailFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(DetailFragment target, Scope scope) {
    // Inherited fields go first, so the base part is complete before this class's own fields are
    // set.
    superMemberInjector.inject(target, scope);
    target.openWebViewMovementMethod = scope.getInstance(OpenWebViewMovementMethod.class);
    target.presenter = scope.getInstance(DetailPresenter.class);
    target.analytics = scope.getInstance(Analytics.class);
  }
}
