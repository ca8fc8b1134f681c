/*
 * Toothpick factory that builds a LauncherActivity with its no-argument constructor and then fills
 * its injected fields through LauncherActivity__MemberInjector, using the scope the caller passes
 * in.
 */
package com.renleria.tntclub.screens.launcher;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LauncherActivity__Factory implements Factory<LauncherActivity> {
  private MemberInjector<LauncherActivity> memberInjector = new LauncherActivity__MemberInjector();

  @Override
  public LauncherActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LauncherActivity launcherActivity = new LauncherActivity();
    memberInjector.inject(launcherActivity, targetScope);
    return launcherActivity;
  }

  /**
   * Every flag here is false, so the type is unscoped and each createInstance call yields a new
   * activity object.
   */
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
