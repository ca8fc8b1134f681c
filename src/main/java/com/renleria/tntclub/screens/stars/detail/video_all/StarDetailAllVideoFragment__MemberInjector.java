/*
 * Fills the all-videos fragment's injected fields from a Toothpick scope: first the base
 * fragment's fields through its own injector, then the presenter.
 */
package com.renleria.tntclub.screens.stars.detail.video_all;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StarDetailAllVideoFragment__MemberInjector implements MemberInjector<StarDetailAllVideoFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(StarDetailAllVideoFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // The presenter comes from the same scope that filled the base fields.
    target.presenter = scope.getInstance(StarDetailAllVideoPresenter.class);
  }
}
