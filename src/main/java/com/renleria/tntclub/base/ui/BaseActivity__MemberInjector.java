package com.renleria.tntclub.base.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class BaseActivity__MemberInjector implements MemberInjector<BaseActivity> {

  /**
   * Assigns all seven injected fields from the scope passed in, so which instances the activity
   * receives, shared or new, depends on that scope's bindings.
   */
  @Override public void inject(BaseActivity target, Scope scope) {
    target.registrationRepository = scope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    target.configChangeListener = scope.getInstance(com.renleria.repository.config.ConfigChangeListener.class);
    target.orientationProvider = scope.getInstance(com.renleria.tntclub.common.orientation.OrientationProvider.class);
    target.navigator = scope.getInstance(com.renleria.tntclub.navigation.dialog.TntNavigator.class);
    target.analytics = scope.getInstance(com.renleria.tntclub.domain.analytics.Analytics.class);
    target.redirectHandlerKt = scope.getInstance(com.renleria.tntclub.core.onesignalhandler.RedirectHandlerKt.class);
    target.reloadConfig = scope.getInstance(kotlin.jvm.functions.Function0.class, "com.renleria.tntclub.common.di.qualifier.ReloadConfigFunctionName");
  }
}
