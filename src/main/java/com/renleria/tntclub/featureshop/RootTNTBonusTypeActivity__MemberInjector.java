/*
 * Fills RootTNTBonusTypeActivity's fields from a Toothpick scope. The superclass injector runs
 * first, then four fields are each set by a class lookup in that same scope.
 */
package com.renleria.tntclub.featureshop;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RootTNTBonusTypeActivity__MemberInjector implements MemberInjector<RootTNTBonusTypeActivity> {

  @Override public void inject(RootTNTBonusTypeActivity target, Scope scope) {
    // Superclass fields are set before this class's own fields, so a base-class field is already
    // present when the subclass fields are set.
    superMemberInjector.inject(target, scope);
    target.navigatorHolder = scope.getInstance(ru.terrakok.cicerone.NavigatorHolder.class);
    target.router = scope.getInstance(com.renleria.tntclub.featureshop.navigation.FlowRouter.class);
    target.dialogUtils = scope.getInstance(com.renleria.tntclub.common.ui.DialogUtils.class);
    target.statusBarHeight = scope.getInstance(com.renleria.tntclub.featureshop.view.StatusBarHeight.class);
  }

  private MemberInjector superMemberInjector = new com.renleria.tntclub.base.view.BaseActivityKt__MemberInjector();

}
