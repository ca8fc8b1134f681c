/*
 * Fills the injected fields of a SubmitButtonResponseFragment from a Toothpick scope. The
 * BaseFragment injector sets the inherited fields first, and then premierGlideHelper is looked up
 * in that same scope, so both levels draw from one scope.
 */
package com.renleria.tntclub.screens.live_tntpremier.view;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.screens.live_tntpremier.PremierGlideHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SubmitButtonResponseFragment__MemberInjector implements MemberInjector<SubmitButtonResponseFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(SubmitButtonResponseFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.premierGlideHelper = scope.getInstance(PremierGlideHelper.class);
  }
}
