/*
 * Fills the injected fields of a CategoriesMarketFragment from a Toothpick scope. The BaseFragment
 * injector sets the inherited fields first; then presenter receives a CategoriesMarketPresenter
 * and analytics an Analytics instance, both resolved from the same scope.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.domain.analytics.Analytics;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CategoriesMarketFragment__MemberInjector implements MemberInjector<CategoriesMarketFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(CategoriesMarketFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(CategoriesMarketPresenter.class);
    target.analytics = scope.getInstance(Analytics.class);
  }
}
