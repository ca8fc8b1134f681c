/*
 * Fills a mail-stage fragment's injected fields from the scope passed in: first those declared in
 * BaseFragment, then its presenter.
 */
package com.renleria.tntclub.screens.authorization.mail_stage;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class MailStageFragment__MemberInjector implements MemberInjector<MailStageFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(MailStageFragment target, Scope scope) {
    // The base injector runs first, so inherited fields are set before the subclass field.
    this.superMemberInjector.inject(target, scope);
    target.presenter = (com.renleria.tntclub.screens.authorization.mail_stage.MailStagePresenter) scope.getInstance(com.renleria.tntclub.screens.authorization.mail_stage.MailStagePresenter.class);
  }
}
