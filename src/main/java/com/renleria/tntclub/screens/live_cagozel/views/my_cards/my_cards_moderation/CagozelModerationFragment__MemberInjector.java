/*
 * Fills a CagozelModerationFragment's dependencies from a Toothpick scope. The BaseFragment fields
 * are filled first. Then the presenter, cards adapter, Context and Analytics are each looked up by
 * class in the same scope.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_moderation;

import android.content.Context;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.screens.live_cagozel.adapters.CagozelCardsAdapter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CagozelModerationFragment__MemberInjector implements MemberInjector<CagozelModerationFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(CagozelModerationFragment target, Scope scope) {
    // The superclass fields are filled before the subclass fields, so by the time the fragment's
    // own fields are set, what it inherits is already in place.
    superMemberInjector.inject(target, scope);
    target.cagozelModerationPrezenter = scope.getInstance(CagozelModerationPresenter.class);
    target.cagozelCardsAdapter = scope.getInstance(CagozelCardsAdapter.class);
    target.ctx = scope.getInstance(Context.class);
    target.analytics = scope.getInstance(Analytics.class);
  }
}
