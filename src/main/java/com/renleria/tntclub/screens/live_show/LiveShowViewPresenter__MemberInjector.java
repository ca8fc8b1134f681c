/*
 * Sets LiveShowViewPresenter's navigator field to the TntNavigator instance from the given scope.
 */
package com.renleria.tntclub.screens.live_show;

import com.renleria.tntclub.navigation.dialog.TntNavigator;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LiveShowViewPresenter__MemberInjector implements MemberInjector<LiveShowViewPresenter> {
  @Override public void inject(LiveShowViewPresenter target, Scope scope) {
    target.navigator = scope.getInstance(TntNavigator.class);
  }
}
