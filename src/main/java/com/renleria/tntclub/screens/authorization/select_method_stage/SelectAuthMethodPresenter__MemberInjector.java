/*
 * Sets the presenter's navigator from the given scope once the factory has constructed it;
 * navigator is the only field it fills.
 */
package com.renleria.tntclub.screens.authorization.select_method_stage;

import com.renleria.tntclub.navigation.dialog.TntNavigator;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectAuthMethodPresenter__MemberInjector implements MemberInjector<SelectAuthMethodPresenter> {
  @Override public void inject(SelectAuthMethodPresenter target, Scope scope) {
    target.navigator = scope.getInstance(TntNavigator.class);
  }
}
