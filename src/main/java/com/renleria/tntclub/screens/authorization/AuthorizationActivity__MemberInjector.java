/*
 * Fills the activity's injected fields from a Toothpick scope: the fields inherited from
 * BaseActivity first, then the two repositories and the presenter.
 */
package com.renleria.tntclub.screens.authorization;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.screens.authorization.authorization_repository.AuthorizationRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthorizationActivity__MemberInjector implements MemberInjector<AuthorizationActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(AuthorizationActivity target, Scope scope) {
    // The base class fields are injected first, so inherited dependencies are set before this
    // class's own.
    this.superMemberInjector.inject(target, scope);
    target.authorizationRepository = scope.getInstance(AuthorizationRepository.class);
    target.configRepository = scope.getInstance(ConfigRepository.class);
    target.presenter = scope.getInstance(AuthorizationPresenter.class);
  }
}
