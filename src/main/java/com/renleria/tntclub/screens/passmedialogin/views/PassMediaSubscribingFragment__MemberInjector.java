/*
 * Fills a PassMediaSubscribingFragment's presenter and OpenWebViewMovementMethod from a Toothpick
 * scope. The BaseFragmentKt injector runs first to set the inherited members.
 */
package com.renleria.tntclub.screens.passmedialogin.views;

import com.renleria.tntclub.base.view.BaseFragmentKt;
import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.screens.passmedialogin.views.presenters.PassMediaSubscribingPresenter;
import com.renleria.tntclub.ui.OpenWebViewMovementMethod;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PassMediaSubscribingFragment__MemberInjector implements MemberInjector<PassMediaSubscribingFragment> {
  private MemberInjector<BaseFragmentKt> superMemberInjector = new BaseFragmentKt__MemberInjector();

  @Override
  public void inject(PassMediaSubscribingFragment target, Scope scope) {
    // Base-class injection comes first and uses the same scope, so all of the fragment's members
    // resolve against one scope.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(PassMediaSubscribingPresenter.class);
    target.openWebViewMovementMethod = scope.getInstance(OpenWebViewMovementMethod.class);
  }

}
