/*
 * Injects WebFragmentKt: the base injector sets the inherited analytics field first, then
 * registrationRepository is taken from the same scope, so both come from one set of bindings.
 */
package com.renleria.tntclub.base.view;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class WebFragmentKt__MemberInjector implements MemberInjector<WebFragmentKt> {

  private MemberInjector<BaseFragmentKt> superMemberInjector = new BaseFragmentKt__MemberInjector();

  @Override public void inject(WebFragmentKt target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.registrationRepository = scope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
  }
}
