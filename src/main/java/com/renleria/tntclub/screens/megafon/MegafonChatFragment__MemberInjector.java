/*
 * Fills a MegafonChatFragment's injected fields from a Toothpick scope. The BaseFragment fields
 * are filled first, then the fragment's presenter, from the same scope.
 */
package com.renleria.tntclub.screens.megafon;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.screens.megafon.presenters.MegafonChatPresenter;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MegafonChatFragment__MemberInjector implements MemberInjector<MegafonChatFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(MegafonChatFragment target, Scope scope) {
    // The base injector runs first, so the inherited fields are set before the presenter is
    // assigned.
    this.superMemberInjector.inject(target, scope);
    target.megafonPresenter = scope.getInstance(MegafonChatPresenter.class);
  }
}
