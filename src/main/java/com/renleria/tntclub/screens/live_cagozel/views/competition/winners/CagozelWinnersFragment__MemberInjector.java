/*
 * Toothpick member injector for CagozelWinnersFragment: it runs BaseFragment's injector first,
 * then sets the cards adapter, the winners presenter and Analytics from the given scope.
 */
package com.renleria.tntclub.screens.live_cagozel.views.competition.winners;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.screens.live_cagozel.adapters.CagozelCardsAdapter;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CagozelWinnersFragment__MemberInjector implements MemberInjector<CagozelWinnersFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(CagozelWinnersFragment target, Scope scope) {
    // The base fields go in first, so everything BaseFragment injects is in place before the
    // fragment's own fields.
    this.superMemberInjector.inject(target, scope);
    target.cagozelCardsAdapter = scope.getInstance(CagozelCardsAdapter.class);
    target.cagozelWinnersPresenter = scope.getInstance(CagozelWinnersPresenter.class);
    target.analytics = scope.getInstance(Analytics.class);
  }
}
