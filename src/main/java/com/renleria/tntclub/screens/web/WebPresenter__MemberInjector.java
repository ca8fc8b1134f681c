/*
 * Fills the six injected fields of WebPresenter from a Toothpick scope, each by its class key.
 * Toothpick.inject in the WebPresenter constructor runs it against "FragmentScope", so all six
 * bindings must resolve there before that scope is closed.
 */
package com.renleria.tntclub.screens.web;

import com.renleria.tntclub.base.profile.LogoutHandler;
import com.renleria.tntclub.core.onesignalhandler.RedirectHandlerKt;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.mediahosting.MediahostingRepository;
import com.renleria.tntclub.navigation.dialog.TntNavigator;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WebPresenter__MemberInjector implements MemberInjector<WebPresenter> {
  @Override public void inject(WebPresenter target, Scope scope) {
    target.configRepository = scope.getInstance(ConfigRepository.class);
    target.mediahostingRepository = scope.getInstance(MediahostingRepository.class);
    target.redirectHandler = scope.getInstance(RedirectHandlerKt.class);
    target.analytics = scope.getInstance(Analytics.class);
    target.logoutHandler = scope.getInstance(LogoutHandler.class);
    target.navigator = scope.getInstance(TntNavigator.class);
  }
}
