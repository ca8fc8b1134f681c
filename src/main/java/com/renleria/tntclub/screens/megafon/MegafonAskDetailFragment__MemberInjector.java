/*
 * Fills a MegafonAskDetailFragment's injected fields from a Toothpick scope. The fields of
 * BaseFragment are filled first, then the fragment's presenter, from the same scope.
 */
package com.renleria.tntclub.screens.megafon;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.screens.megafon.presenters.MegafonAskDetailPresenter;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MegafonAskDetailFragment__MemberInjector implements MemberInjector<MegafonAskDetailFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(MegafonAskDetailFragment target, Scope scope) {
    // The base injector runs first, so the BaseFragment fields are set before the presenter is
    // assigned.
    this.superMemberInjector.inject(target, scope);
    target.megafonPresenter = scope.getInstance(MegafonAskDetailPresenter.class);
  }
}
