/*
 * Sets the viewUtils field of a TntShopItemPricePlate to the ViewUtilsKt instance that the given
 * Toothpick scope resolves.
 */
package com.renleria.tntclub.featureshop.view;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TntShopItemPricePlate__MemberInjector implements MemberInjector<TntShopItemPricePlate> {
  @Override public void inject(TntShopItemPricePlate target, Scope scope) {
    target.viewUtils = scope.getInstance(com.renleria.tntclub.systemdata.ViewUtilsKt.class);
  }
}
