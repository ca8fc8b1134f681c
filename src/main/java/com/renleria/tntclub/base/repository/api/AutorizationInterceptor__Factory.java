/*
 * Builds an AutorizationInterceptor for Toothpick: it calls the no-argument constructor, then
 * fills the interceptor's injected fields with AutorizationInterceptor__MemberInjector from the
 * same scope.
 */
package com.renleria.tntclub.base.repository.api;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AutorizationInterceptor__Factory implements Factory<AutorizationInterceptor> {
  /**
   * One injector is held per factory and reused for every interceptor it creates.
   */
  private MemberInjector<AutorizationInterceptor> memberInjector = new AutorizationInterceptor__MemberInjector();

  @Override
  public AutorizationInterceptor createInstance(Scope scope) {
    scope = getTargetScope(scope);
    AutorizationInterceptor param = new AutorizationInterceptor();
    memberInjector.inject(param, scope);
    return param;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  /**
   * All flags are false, so each request for the interceptor yields a new one.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
