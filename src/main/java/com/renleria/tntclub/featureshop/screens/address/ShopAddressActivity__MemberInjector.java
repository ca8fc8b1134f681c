package com.renleria.tntclub.featureshop.screens.address;

import com.renleria.tntclub.base.view.BaseActivityKt__MemberInjector;
import com.renleria.tntclub.common.ui.DialogUtils;

import ru.terrakok.cicerone.NavigatorHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills a ShopAddressActivity's fields: first those of its base activity through
 * BaseActivityKt__MemberInjector, then navigatorHolder and dialogUtils from the same scope.
 */
public final class ShopAddressActivity__MemberInjector
    implements
      MemberInjector<ShopAddressActivity> {
  private MemberInjector superMemberInjector1 = new BaseActivityKt__MemberInjector();

  @Override
  public void inject(ShopAddressActivity target, Scope scope) {
    // Runs before the subclass fields so the inherited fields are already set when the activity's
    // own fields are assigned.
    this.superMemberInjector1.inject(target, scope);
    target.navigatorHolder = scope.getInstance(NavigatorHolder.class);
    target.dialogUtils = scope.getInstance(DialogUtils.class);
  }
}
