/*
 * Sets TvProgramDayPresenter's redirectHandlerKt and resourceUtils fields from the given Toothpick
 * scope, after the factory has constructed it.
 */
package com.renleria.tntclub.screens.tv_program.detail;

import com.renleria.tntclub.core.onesignalhandler.RedirectHandlerKt;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TvProgramDayPresenter__MemberInjector implements MemberInjector<TvProgramDayPresenter> {
  @Override public void inject(TvProgramDayPresenter target, Scope scope) {
    target.redirectHandlerKt = scope.getInstance(RedirectHandlerKt.class);
    target.resourceUtils = scope.getInstance(ResourceUtils.class);
  }
}
