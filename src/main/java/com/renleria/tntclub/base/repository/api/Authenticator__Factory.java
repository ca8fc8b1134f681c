/*
 * Creates an Authenticator for Toothpick in two steps: it calls the no-argument constructor, then
 * injects the fields through Authenticator__MemberInjector using the same scope.
 */
package com.renleria.tntclub.base.repository.api;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class Authenticator__Factory implements Factory<Authenticator> {
  private MemberInjector<Authenticator> memberInjector = new Authenticator__MemberInjector();

  @Override
  public Authenticator createInstance(Scope scope) {
    scope = getTargetScope(scope);
    Authenticator param = new Authenticator();
    // The injected fields stay null until this call, so the object must not be used before it. One
    // injector instance is reused for every call.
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
