/*
 * Sets the viewUtils field of an already built SpacingViewHolder from the given Toothpick scope,
 * resolving it by the ViewUtilsKt class as key.
 */
package com.renleria.tntclub.featureshop.delegates;

import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SpacingViewHolder__MemberInjector
    implements
      MemberInjector<SpacingViewHolder> {
  @Override
  public void inject(SpacingViewHolder target, Scope scope) {
    target.viewUtils = scope.getInstance(ViewUtilsKt.class);
  }
}
