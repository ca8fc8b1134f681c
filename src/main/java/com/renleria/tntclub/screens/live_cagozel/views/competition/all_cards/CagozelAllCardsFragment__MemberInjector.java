/*
 * Toothpick member injector for CagozelAllCardsFragment: it fills BaseFragment's fields first,
 * then sets the cards adapter and the presenter from the given scope.
 */
package com.renleria.tntclub.screens.live_cagozel.views.competition.all_cards;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.screens.live_cagozel.adapters.CagozelCardsAdapter;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CagozelAllCardsFragment__MemberInjector implements MemberInjector<CagozelAllCardsFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(CagozelAllCardsFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // Both fields are lateinit in the fragment, so this must run before initUi or getPresenter
    // touch them.
    target.cagozelCardsAdapter = scope.getInstance(CagozelCardsAdapter.class);
    target.cagozelAllCardsPresenter = scope.getInstance(CagozelAllCardsPresenter.class);
  }
}
