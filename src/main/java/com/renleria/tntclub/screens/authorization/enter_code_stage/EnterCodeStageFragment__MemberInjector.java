/*
 * Fills the injectable fields of an EnterCodeStageFragment from a Toothpick scope.
 */
package com.renleria.tntclub.screens.authorization.enter_code_stage;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EnterCodeStageFragment__MemberInjector implements MemberInjector<EnterCodeStageFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(EnterCodeStageFragment target, Scope scope) {
    // Inherited BaseFragment fields are injected first through the base injector, then the
    // presenter is taken from the same scope.
    superMemberInjector.inject(target, scope);
    target.presenter = (com.renleria.tntclub.screens.authorization.enter_code_stage.EnterCodeStagePresenter) scope.getInstance(com.renleria.tntclub.screens.authorization.enter_code_stage.EnterCodeStagePresenter.class);
  }

}
