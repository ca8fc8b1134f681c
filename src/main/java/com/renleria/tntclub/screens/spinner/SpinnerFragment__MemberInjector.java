/*
 * Fills SpinnerFragment's presenter, menu-to-fragment mapper and AdFoxUtils fields from a
 * Toothpick scope, after first running BaseFragment's injector on the same target.
 */
package com.renleria.tntclub.screens.spinner;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.screens.MenuItemToFragmentMapperKt;
import com.renleria.tntclub.utils.AdFoxUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SpinnerFragment__MemberInjector implements MemberInjector<SpinnerFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(SpinnerFragment target, Scope scope) {
    // The base class fields are injected first, so they are set before the spinner-specific ones.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(SpinnerPresenter.class);
    target.menuItemToFragmentMapperKt = scope.getInstance(MenuItemToFragmentMapperKt.class);
    target.adFoxUtils = scope.getInstance(AdFoxUtils.class);
  }
}
