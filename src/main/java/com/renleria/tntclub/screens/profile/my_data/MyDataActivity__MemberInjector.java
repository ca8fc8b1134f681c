/*
 * Fills MyDataActivity's injected fields from a Toothpick scope: it runs the base activity's
 * injector first, then sets presenter to the MyDataPresenter that the scope provides.
 */
package com.renleria.tntclub.screens.profile.my_data;

import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MyDataActivity__MemberInjector implements MemberInjector<MyDataActivity> {
  private MemberInjector superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(MyDataActivity target, Scope scope) {
    // Runs before presenter is set, so any base-class dependencies are already present.
    this.superMemberInjector.inject(target, scope);
    target.presenter = (com.renleria.tntclub.screens.profile.my_data.MyDataPresenter) scope.getInstance(com.renleria.tntclub.screens.profile.my_data.MyDataPresenter.class);
  }

}
