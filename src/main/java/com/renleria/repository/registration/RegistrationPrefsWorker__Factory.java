/*
 * Toothpick factory for RegistrationPrefsWorker. It calls the no-argument constructor and then
 * lets BaseSharedPrefsWorker__MemberInjector inject the inherited members from the same scope.
 */
package com.renleria.repository.registration;

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker;
import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RegistrationPrefsWorker__Factory implements Factory<RegistrationPrefsWorker> {
  private MemberInjector<BaseSharedPrefsWorker> memberInjector = new BaseSharedPrefsWorker__MemberInjector();

  @Override public RegistrationPrefsWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RegistrationPrefsWorker registrationPrefsWorker = new RegistrationPrefsWorker();
    // The inherited members are set only here, after construction, so the constructor cannot rely
    // on them.
    memberInjector.inject(registrationPrefsWorker, targetScope);
    return registrationPrefsWorker;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * With the scope and singleton flags false, each request returns a fresh, separately injected
   * worker.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
