/*
 * Injects the Android Context from the scope into an existing BaseSharedPrefsWorker through its
 * setContext setter.
 */
package com.renleria.tntclub.base.repository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseSharedPrefsWorker__MemberInjector implements MemberInjector<BaseSharedPrefsWorker> {
  @Override
  public void inject(BaseSharedPrefsWorker target, Scope scope) {
    target.setContext((android.content.Context)scope.getInstance(android.content.Context.class));
  }

}
