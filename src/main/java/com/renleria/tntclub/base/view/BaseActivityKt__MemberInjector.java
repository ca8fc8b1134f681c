/*
 * Sets BaseActivityKt's navigator and then its orientation provider from the given scope; the
 * scope's bindings decide whether these instances are shared.
 */
package com.renleria.tntclub.base.view;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class BaseActivityKt__MemberInjector implements MemberInjector<BaseActivityKt> {

  @Override public void inject(BaseActivityKt target, Scope scope) {
    target.tntNavigator = scope.getInstance(com.renleria.tntclub.navigation.dialog.TntNavigator.class);
    target.orientationProvider = scope.getInstance(com.renleria.tntclub.common.orientation.OrientationProvider.class);
  }
}
