/*
 * Fills the premier fragment's injected fields from a Toothpick scope. The BaseFragment fields
 * come first, through that class's own injector. Then come the presenter and the link movement
 * method.
 */
package com.renleria.tntclub.screens.live_tntpremier;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.ui.OpenWebViewMovementMethod;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LiveTntPremierFragment__MemberInjector implements MemberInjector<LiveTntPremierFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(LiveTntPremierFragment target, Scope scope) {
    // Parent fields are injected first, so BaseFragment's dependencies are in place before this
    // class's two.
    this.superMemberInjector.inject(target, scope);
    // Both values come from the scope passed in, so the instance the fragment gets depends on that
    // scope's bindings.
    target.viewPresenter = scope.getInstance(TntPremierViewPresenter.class);
    target.openWebViewMovementMethod = scope.getInstance(OpenWebViewMovementMethod.class);
  }
}
