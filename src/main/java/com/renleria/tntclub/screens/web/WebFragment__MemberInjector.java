/*
 * Injects a WebFragment's members from one scope: first the members that BaseFragment declares,
 * through that class's own injector, and then configRepository.
 */
package com.renleria.tntclub.screens.web;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WebFragment__MemberInjector implements MemberInjector<WebFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(WebFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.configRepository = scope.getInstance(ConfigRepository.class);
  }
}
