/*
 * Toothpick member injector that sets the navigator field of an OpenWebViewMovementMethod to the
 * TntNavigator instance resolved from the given scope.
 */
package com.renleria.tntclub.ui;

import com.renleria.tntclub.navigation.dialog.TntNavigator;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "StaticFieldLeak"})
public final class OpenWebViewMovementMethod__MemberInjector implements MemberInjector<OpenWebViewMovementMethod>  {

  @Override public void inject(OpenWebViewMovementMethod target, Scope scope) {
    target.navigator= (com.renleria.tntclub.navigation.dialog.TntNavigator) scope.getInstance(com.renleria.tntclub.navigation.dialog.TntNavigator.class);
  }

}
