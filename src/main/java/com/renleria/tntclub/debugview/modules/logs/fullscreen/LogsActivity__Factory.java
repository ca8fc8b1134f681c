/*
 * Creates a LogsActivity with its no-argument constructor, then injects its fields through
 * LogsActivity__MemberInjector with the same scope. getTargetScope leaves the scope unchanged, and
 * every annotation query returns false.
 */
package com.renleria.tntclub.debugview.modules.logs.fullscreen;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory class that creates instances of LogsActivity with Toothpick.
  */
@SuppressWarnings("unchecked")
public final class LogsActivity__Factory implements Factory<LogsActivity> {
  /**
   * Holds no per-instance state, so one injector serves every activity this factory creates.
   */
  private MemberInjector<LogsActivity> memberInjector = new LogsActivity__MemberInjector();

  @SuppressWarnings("ReferenceEquality")
  public LogsActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.renleria.tntclub.debugview.modules.logs.fullscreen.LogsActivity targetInstance = new com.renleria.tntclub.debugview.modules.logs.fullscreen.LogsActivity();
    memberInjector.inject(targetInstance, scope);
    // Fields such as presenter are available only after this call, not during construction.
    return targetInstance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
