package com.renleria.tntclub.base.view.custom.error;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "StaticFieldLeak"})
public final class ErrorView__MemberInjector implements MemberInjector<ErrorView>  {

  // Fills the navigation and the message's link handling from the given Toothpick scope.
  @Override public void inject(ErrorView target, Scope scope) {
    target.authNavigation = scope.getInstance(com.renleria.tntclub.base.view.AuthNavigation.class);
    target.openWebViewMovementMethod = scope.getInstance(android.text.method.LinkMovementMethod.class);
  }

}
