/*
 * Fills BaseFragment's registration repository and analytics fields from the given scope; nothing
 * is created here, so that scope's bindings decide which instances arrive.
 */
package com.renleria.tntclub.base.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class BaseFragment__MemberInjector implements MemberInjector<BaseFragment> {

  @Override public void inject(BaseFragment target, Scope scope) {
    target.registrationRepository = scope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    target.googleAnalytics = scope.getInstance(com.renleria.tntclub.domain.analytics.Analytics.class);
  }
}
