/*
 * Fills a PassMediaWebViewActivity's web client presenter and ResourceUtils from a Toothpick
 * scope, after the BaseActivityKt injector has set the inherited members.
 */
package com.renleria.tntclub.screens.passmedialogin.views;

import com.renleria.tntclub.base.view.BaseActivityKt;
import com.renleria.tntclub.base.view.BaseActivityKt__MemberInjector;
import com.renleria.tntclub.screens.passmedialogin.views.presenters.PassMediaWebClientViewPresenter;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PassMediaWebViewActivity__MemberInjector implements MemberInjector<PassMediaWebViewActivity> {
  private MemberInjector<BaseActivityKt> superMemberInjector = new BaseActivityKt__MemberInjector();

  @Override
  public void inject(PassMediaWebViewActivity target, Scope scope) {
    // Inherited members are injected first, from the same scope as this class's own fields.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(PassMediaWebClientViewPresenter.class);
    target.resourceUtils = scope.getInstance(ResourceUtils.class);
  }

}
