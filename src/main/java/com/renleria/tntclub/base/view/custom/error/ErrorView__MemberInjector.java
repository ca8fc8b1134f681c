package com.renleria.tntclub.base.view.custom.error;

import android.text.method.LinkMovementMethod;

import com.renleria.tntclub.base.view.AuthNavigation;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ErrorView__MemberInjector implements MemberInjector<ErrorView> {
  @Override
  public void inject(ErrorView target, Scope scope) {
    target.authNavigation = scope.getInstance(AuthNavigation.class);
    target.openWebViewMovementMethod = scope.getInstance(LinkMovementMethod.class);
  }
}
