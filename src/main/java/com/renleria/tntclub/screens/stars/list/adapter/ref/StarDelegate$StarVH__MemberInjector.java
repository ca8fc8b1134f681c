/*
 * Sets the view holder's single injected field, viewUtils, from a Toothpick scope; there are no
 * inherited fields to fill first.
 */
package com.renleria.tntclub.screens.stars.list.adapter.ref;

import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StarDelegate$StarVH__MemberInjector implements MemberInjector<StarDelegate.StarVH> {
  @Override
  public void inject(StarDelegate.StarVH target, Scope scope) {
    target.viewUtils = scope.getInstance(ViewUtilsKt.class);
  }
}
