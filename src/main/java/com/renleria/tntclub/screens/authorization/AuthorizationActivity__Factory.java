/*
 * Creates an AuthorizationActivity with its no-argument constructor and then runs the member
 * injector on it, using the scope passed in unchanged. Every annotation flag returns false, so
 * Toothpick does not treat the activity as a singleton or as releasable.
 */
package com.renleria.tntclub.screens.authorization;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthorizationActivity__Factory implements Factory<AuthorizationActivity> {
  /**
   * One injector instance is reused for every activity this factory creates.
   */
  private MemberInjector<AuthorizationActivity> memberInjector = new AuthorizationActivity__MemberInjector();

  @Override
  public AuthorizationActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthorizationActivity authorizationActivity = new AuthorizationActivity();
    memberInjector.inject(authorizationActivity, targetScope);
    return authorizationActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
