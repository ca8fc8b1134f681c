/*
 * Builds RootTNTBonusTypeActivity for Toothpick. It calls the no-argument constructor, then fills
 * the instance's fields through the member injector in the resolved scope. Every annotation query
 * returns false: no scope, singleton or releasable annotation.
 */
package com.renleria.tntclub.featureshop;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RootTNTBonusTypeActivity__Factory implements Factory<RootTNTBonusTypeActivity> {

  /**
   * Construction comes first and injection second, so the constructor runs before any injected
   * field is set.
   */
  @Override public RootTNTBonusTypeActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RootTNTBonusTypeActivity rootTNTBonusTypeActivity = new RootTNTBonusTypeActivity();
    memberInjector.inject(rootTNTBonusTypeActivity, targetScope);
    return rootTNTBonusTypeActivity;
  }

  /**
   * Returns the caller's scope unchanged, so dependencies resolve from the scope where the lookup
   * started.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  private MemberInjector<RootTNTBonusTypeActivity> memberInjector = new RootTNTBonusTypeActivity__MemberInjector();

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
