/*
 * Fills a CagozelShareActivity from a Toothpick scope: first the BaseActivity fields through that
 * class's own injector, then memoryCacheUtils, looked up by class in the same scope.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;
import com.renleria.tntclub.utils.MemoryCacheUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CagozelShareActivity__MemberInjector implements MemberInjector<CagozelShareActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(CagozelShareActivity target, Scope scope) {
    // Running the base injector first means memoryCacheUtils is set only after every inherited
    // field.
    this.superMemberInjector.inject(target, scope);
    target.memoryCacheUtils = scope.getInstance(MemoryCacheUtils.class);
  }
}
