/*
 * Fills ErrorView's injected field through Toothpick by asking the given scope for an
 * OpenWebViewMovementMethod instance.
 */
package com.renleria.tntclub.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "StaticFieldLeak"})
public final class ErrorView__MemberInjector implements MemberInjector<ErrorView>  {

  @Override public void inject(ErrorView target, Scope scope) {
    target.openWebViewMovementMethod = scope.getInstance(com.renleria.tntclub.ui.OpenWebViewMovementMethod.class);
  }

}
