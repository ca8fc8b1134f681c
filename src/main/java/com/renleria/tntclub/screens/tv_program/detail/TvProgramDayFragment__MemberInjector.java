/*
 * Fills TvProgramDayFragment's injected fields from a Toothpick scope: first those declared in
 * BaseFragment, then presenter and dialogUtils.
 */
package com.renleria.tntclub.screens.tv_program.detail;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.common.ui.DialogUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TvProgramDayFragment__MemberInjector implements MemberInjector<TvProgramDayFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(TvProgramDayFragment target, Scope scope) {
    // The superclass injector runs first, so BaseFragment's fields are set before the subclass
    // fields.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(TvProgramDayPresenter.class);
    target.dialogUtils = scope.getInstance(DialogUtils.class);
  }
}
