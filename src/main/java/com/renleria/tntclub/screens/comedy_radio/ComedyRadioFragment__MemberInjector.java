/*
 * Fills a ComedyRadioFragment's injected fields: the base fragment's injector runs first, then the
 * radio presenter is fetched from the scope.
 */
package com.renleria.tntclub.screens.comedy_radio;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ComedyRadioFragment__MemberInjector implements MemberInjector<ComedyRadioFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(ComedyRadioFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // The presenter's factory targets the root scope, so every fragment gets the same instance,
    // whichever scope it is injected from.
    target.presenter = scope.getInstance(com.renleria.tntclub.screens.comedy_radio.ComedyRadioPresenter.class);
  }
}
