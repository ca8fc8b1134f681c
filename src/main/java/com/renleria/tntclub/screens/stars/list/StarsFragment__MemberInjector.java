/*
 * Injects the stars list fragment from a Toothpick scope: first the BaseFragmentKt fields through
 * that class's own injector, then the presenter.
 */
package com.renleria.tntclub.screens.stars.list;

import com.renleria.tntclub.base.view.BaseFragmentKt;
import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StarsFragment__MemberInjector implements MemberInjector<StarsFragment> {
  private MemberInjector<BaseFragmentKt> superMemberInjector = new BaseFragmentKt__MemberInjector();

  @Override
  public void inject(StarsFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(StarsPresenter.class);
  }
}
