/*
 * Fills a CagozelApprovedFragment from a Toothpick scope. The BaseFragment fields are filled first
 * through that class's own injector, then the presenter, cards adapter, Analytics and
 * MemoryCacheUtils, each looked up by class in the same scope.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.screens.live_cagozel.adapters.CagozelCardsAdapter;
import com.renleria.tntclub.utils.MemoryCacheUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CagozelApprovedFragment__MemberInjector implements MemberInjector<CagozelApprovedFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(CagozelApprovedFragment target, Scope scope) {
    // Inherited fields are set before the subclass fields, so the base part is complete first.
    this.superMemberInjector.inject(target, scope);
    target.approvedPresenter = scope.getInstance(CagozelApprovedPresenter.class);
    target.cagozelCardsAdapter = scope.getInstance(CagozelCardsAdapter.class);
    target.analytics = scope.getInstance(Analytics.class);
    target.memoryCacheUtils = scope.getInstance(MemoryCacheUtils.class);
  }
}
