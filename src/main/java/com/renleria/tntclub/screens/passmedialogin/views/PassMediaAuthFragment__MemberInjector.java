/*
 * Fills a PassMediaAuthFragment's presenter, TntDialogNavigator and OpenWebViewMovementMethod from
 * a Toothpick scope. The BaseFragmentKt injector runs first to set the inherited members. All
 * lookups use the scope the caller passed.
 */
package com.renleria.tntclub.screens.passmedialogin.views;

import com.renleria.tntclub.base.view.BaseFragmentKt;
import com.renleria.tntclub.base.view.BaseFragmentKt__MemberInjector;
import com.renleria.tntclub.navigation.dialog.TntDialogNavigator;
import com.renleria.tntclub.screens.passmedialogin.views.presenters.PassMediaAuthViewPresenter;
import com.renleria.tntclub.ui.OpenWebViewMovementMethod;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PassMediaAuthFragment__MemberInjector implements MemberInjector<PassMediaAuthFragment> {
  private MemberInjector<BaseFragmentKt> superMemberInjector = new BaseFragmentKt__MemberInjector();

  @Override
  public void inject(PassMediaAuthFragment target, Scope scope) {
    // Runs first, so base-class fields are ready before the fragment's own three fields are
    // assigned.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(PassMediaAuthViewPresenter.class);
    target.tntDialogNavigator = scope.getInstance(TntDialogNavigator.class);
    target.openWebViewMovementMethod = scope.getInstance(OpenWebViewMovementMethod.class);
  }

}
