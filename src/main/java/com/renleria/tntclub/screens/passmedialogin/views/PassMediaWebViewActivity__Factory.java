/*
 * Creates a PassMediaWebViewActivity for Toothpick. createInstance calls the no-argument
 * constructor, then passes the activity to PassMediaWebViewActivity__MemberInjector to set its
 * presenter and ResourceUtils. Every annotation flag returns false, and the target scope is the
 * one passed in.
 */
package com.renleria.tntclub.screens.passmedialogin.views;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PassMediaWebViewActivity__Factory implements Factory<PassMediaWebViewActivity> {
  private MemberInjector<PassMediaWebViewActivity> memberInjector = new PassMediaWebViewActivity__MemberInjector();

  public PassMediaWebViewActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PassMediaWebViewActivity passMediaWebViewActivity = new PassMediaWebViewActivity();
    // Injection runs before the activity is returned, so its fields are set when the caller gets
    // it.
    memberInjector.inject(passMediaWebViewActivity, targetScope);
    return passMediaWebViewActivity;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
