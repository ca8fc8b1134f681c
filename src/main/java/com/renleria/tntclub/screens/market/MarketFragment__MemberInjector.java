/*
 * Fills a MarketFragment's injected fields from a Toothpick scope: the BaseFragment fields first,
 * through the parent's injector, then presenter with a MarketPresenter from the same scope.
 */
package com.renleria.tntclub.screens.market;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MarketFragment__MemberInjector implements MemberInjector<MarketFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(MarketFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(MarketPresenter.class);
  }

}
