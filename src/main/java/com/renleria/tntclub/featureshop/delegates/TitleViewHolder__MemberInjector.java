/*
 * Sets the viewUtils field of an existing TitleViewHolder from the given scope, using the same
 * ViewUtilsKt key as the spacing holder.
 */
package com.renleria.tntclub.featureshop.delegates;

import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TitleViewHolder__MemberInjector
    implements
      MemberInjector<TitleViewHolder> {
  @Override
  public void inject(TitleViewHolder target, Scope scope) {
    target.viewUtils = scope.getInstance(ViewUtilsKt.class);
  }
}
