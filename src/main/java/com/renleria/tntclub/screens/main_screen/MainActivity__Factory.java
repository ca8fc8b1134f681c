/*
 * Toothpick factory for MainActivity: it builds the activity with its no-argument constructor,
 * then runs MainActivity__MemberInjector to fill its injected fields from the scope. Nothing
 * arrives through the constructor, so the object is only complete after injection.
 */
package com.renleria.tntclub.screens.main_screen;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class MainActivity__Factory implements Factory<MainActivity> {
  private MemberInjector<MainActivity> memberInjector = new MainActivity__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public MainActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MainActivity mainActivity = new MainActivity();
    // This also fills BaseActivity's fields, because the member injector first delegates to the
    // base-class injector.
    memberInjector.inject(mainActivity, targetScope);
    return mainActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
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

}
