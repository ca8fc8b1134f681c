/*
 * Injects TabFragmentKt by running the BaseFragmentKt injector first for the inherited analytics
 * field, then setting adFoxUtils.
 */
package com.renleria.tntclub.base.ui;

import com.renleria.tntclub.base.view.BaseFragmentKt;
import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TabFragmentKt__MemberInjector implements MemberInjector<TabFragmentKt> {

  private MemberInjector<BaseFragmentKt> superMemberInjector = new BaseFragmentKt__MemberInjector();

  @Override public void inject(TabFragmentKt target, Scope scope) {
    // Both steps get the same scope, so inherited and own fields come from one set of bindings.
    this.superMemberInjector.inject(target, scope);
    target.adFoxUtils = scope.getInstance(com.renleria.tntclub.utils.AdFoxUtils.class);
  }
}
