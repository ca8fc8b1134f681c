package com.renleria.tntclub.featureshop.screens.cabinet.activities;

import com.renleria.tntclub.base.view.BaseActivityKt__MemberInjector;
import com.renleria.tntclub.common.ui.DialogUtils;

import ru.terrakok.cicerone.NavigatorHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills an OrderDetailActivity's fields: first those of its base activity through
 * BaseActivityKt__MemberInjector, then navigatorHolder and dialogUtils from the same scope.
 */
public final class OrderDetailActivity__MemberInjector
    implements
      MemberInjector<OrderDetailActivity> {
  private MemberInjector superMemberInjector1 = new BaseActivityKt__MemberInjector();

  @Override
  public void inject(OrderDetailActivity target, Scope scope) {
    // The base injector runs first, so inherited fields are set before the two declared on this
    // activity.
    this.superMemberInjector1.inject(target, scope);
    target.navigatorHolder = scope.getInstance(NavigatorHolder.class);
    target.dialogUtils = scope.getInstance(DialogUtils.class);
  }
}
