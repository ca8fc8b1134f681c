/*
 * Creates OpenWebViewMovementMethod for Toothpick. createInstance builds it with the no-argument
 * constructor, then the member injector fills its injected fields from the scope. Every
 * has...Annotation method returns false, so the factory declares no scope, singleton or releasable
 * binding. createInstance makes a new object on each call.
 */
package com.renleria.tntclub.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class OpenWebViewMovementMethod__Factory implements Factory<OpenWebViewMovementMethod> {
  private MemberInjector<OpenWebViewMovementMethod> memberInjector = new OpenWebViewMovementMethod__MemberInjector();

  @Override
  public OpenWebViewMovementMethod createInstance(Scope scope) {
    // getTargetScope returns its argument, so injection uses whichever scope made the request.
    scope = getTargetScope(scope);
    OpenWebViewMovementMethod openWebViewMovementMethod = new OpenWebViewMovementMethod();
    memberInjector.inject(openWebViewMovementMethod, scope);
    return openWebViewMovementMethod;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
