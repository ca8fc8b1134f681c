/*
 * Fills the injectable fields of a CagozelMainFragment from a Toothpick scope. The BaseFragment
 * fields are filled first through that class's own injector, then the presenter, Context, adapter,
 * movement method and Analytics, each looked up by class in the same scope.
 */
package com.renleria.tntclub.screens.live_cagozel.views.main;

import android.content.Context;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.screens.live_cagozel.adapters.CagozelRvAdapter;
import com.renleria.tntclub.ui.OpenWebViewMovementMethod;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CagozelMainFragment__MemberInjector implements MemberInjector<CagozelMainFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(CagozelMainFragment target, Scope scope) {
    // The base injector runs first, so inherited fields are already set when the subclass fields
    // are resolved.
    this.superMemberInjector.inject(target, scope);
    target.cagozelMainPresenter = scope.getInstance(CagozelMainPresenter.class);
    target.ctx = scope.getInstance(Context.class);
    target.cagozelRvAdapter = scope.getInstance(CagozelRvAdapter.class);
    target.openWebViewMovementMethod = scope.getInstance(OpenWebViewMovementMethod.class);
    target.analytics = scope.getInstance(Analytics.class);
  }
}
