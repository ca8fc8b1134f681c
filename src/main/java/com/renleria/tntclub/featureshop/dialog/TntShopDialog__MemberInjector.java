/*
 * Assigns the presenter field of a TntShopDialog with whatever TntShopDialogPresenter the given
 * scope resolves.
 */
package com.renleria.tntclub.featureshop.dialog;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TntShopDialog__MemberInjector
    implements
      MemberInjector<TntShopDialog> {
  @Override
  public void inject(TntShopDialog target, Scope scope) {
    target.presenter = scope.getInstance(TntShopDialogPresenter.class);
  }
}
