/*
 * Writes the registration repository, config repository and logout handler from the scope into an
 * AutorizationInterceptor's package-visible fields, the same three fields that intercept reads.
 */
package com.renleria.tntclub.base.repository.api;

import com.renleria.tntclub.base.profile.LogoutHandler;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AutorizationInterceptor__MemberInjector implements MemberInjector<AutorizationInterceptor> {
  @Override
  public void inject(AutorizationInterceptor target, Scope scope) {
    target.repository = (com.renleria.tntclub.domain.repository.RegistrationRepository)scope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    target.configRepository = (com.renleria.tntclub.domain.config.ConfigRepository)scope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
    target.logoutHandler = (LogoutHandler)scope.getInstance(LogoutHandler.class);
  }

}
