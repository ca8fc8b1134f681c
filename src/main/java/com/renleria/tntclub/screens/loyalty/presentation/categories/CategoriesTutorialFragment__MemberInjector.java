/*
 * Fills the injected fields of a CategoriesTutorialFragment from a Toothpick scope. The
 * BaseFragment injector sets the inherited fields first, and then presenter receives a
 * CategoriesTutorialPresenter from the same scope.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CategoriesTutorialFragment__MemberInjector implements MemberInjector<CategoriesTutorialFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(CategoriesTutorialFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(CategoriesTutorialPresenter.class);
  }
}
