/*
 * Injects LogsActivity in two stages: it first runs the injector for BaseActivityKt on the same
 * target, then sets presenter from a scope lookup of LogPresenter.
 */
package com.renleria.tntclub.debugview.modules.logs.fullscreen;

import com.renleria.tntclub.base.view.BaseActivityKt;
import com.renleria.tntclub.base.view.BaseActivityKt__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injects the members of LogsActivity with Toothpick.
  */
@SuppressWarnings("unchecked")
public final class LogsActivity__MemberInjector implements MemberInjector<LogsActivity> {
  private MemberInjector<BaseActivityKt> superMemberInjector = new BaseActivityKt__MemberInjector();

  @Override public void inject(LogsActivity target, Scope scope) {
    // Base-class fields are filled first, so the inherited members are set before presenter is
    // assigned; skipping this call would leave them null.
    superMemberInjector.inject(target, scope);
    // The lookup goes through LogPresenter__Factory, which resolves LogCat and LogMapper in turn.
    target.presenter = (com.renleria.tntclub.debugview.modules.logs.fullscreen.LogPresenter) scope.getInstance(com.renleria.tntclub.debugview.modules.logs.fullscreen.LogPresenter.class);
  }
}
