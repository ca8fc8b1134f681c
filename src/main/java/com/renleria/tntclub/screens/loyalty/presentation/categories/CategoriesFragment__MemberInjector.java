/*
 * Fills the injected fields of a CategoriesFragment from a Toothpick scope. The BaseFragment
 * injector sets the inherited fields first; then presenter receives a CategoriesPresenter and
 * analytics an Analytics instance, both resolved from the same scope.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.domain.analytics.Analytics;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CategoriesFragment__MemberInjector implements MemberInjector<CategoriesFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(CategoriesFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(CategoriesPresenter.class);
    target.analytics = scope.getInstance(Analytics.class);
  }
}
