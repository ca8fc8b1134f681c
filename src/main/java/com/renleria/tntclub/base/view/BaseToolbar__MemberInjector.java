/*
 * Sets BaseToolbar's single injected viewUtilsKt field from the given scope and creates nothing
 * itself.
 */
package com.renleria.tntclub.base.view;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class BaseToolbar__MemberInjector implements MemberInjector<BaseToolbar> {

  @Override public void inject(BaseToolbar target, Scope scope) {
    target.viewUtilsKt = scope.getInstance(com.renleria.tntclub.systemdata.ViewUtilsKt.class);
  }
}
