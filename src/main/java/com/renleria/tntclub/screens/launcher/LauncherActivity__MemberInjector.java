/*
 * Fills the injected fields of a LauncherActivity from a Toothpick scope by resolving the config
 * repository, the authorization repository and the redirect handler.
 */
package com.renleria.tntclub.screens.launcher;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;
import com.renleria.tntclub.core.onesignalhandler.RedirectHandlerKt;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.screens.authorization.authorization_repository.AuthorizationRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LauncherActivity__MemberInjector implements MemberInjector<LauncherActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(LauncherActivity target, Scope scope) {
    // BaseActivity's fields are injected first, so everything the superclass expects is in place
    // before the subclass fields are set.
    this.superMemberInjector.inject(target, scope);
    target.configRepository = scope.getInstance(ConfigRepository.class);
    target.authorizationRepository = scope.getInstance(AuthorizationRepository.class);
    target.redirectHandler = scope.getInstance(RedirectHandlerKt.class);
  }
}
