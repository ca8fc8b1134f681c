/*
 * Creates a FullLogDialog in two steps: it calls the no-argument constructor, then fills the
 * dialog's fields through FullLogDialog__MemberInjector using the same scope. The annotation
 * queries all return false, so the dialog is not cached by this factory.
 */
package com.renleria.tntclub.debugview.modules.logs.fullscreen;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory class that creates instances of FullLogDialog with Toothpick.
  */
@SuppressWarnings("unchecked")
public final class FullLogDialog__Factory implements Factory<FullLogDialog> {
  /**
   * One injector per factory. It keeps no state between calls, so reusing it for every created
   * dialog is fine.
   */
  private MemberInjector<FullLogDialog> memberInjector = new FullLogDialog__MemberInjector();

  @SuppressWarnings("ReferenceEquality")
  public FullLogDialog createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.renleria.tntclub.debugview.modules.logs.fullscreen.FullLogDialog targetInstance = new com.renleria.tntclub.debugview.modules.logs.fullscreen.FullLogDialog();
    // Field injection runs only after construction, so injected fields such as resourceUtils are
    // still null inside the dialog's constructor.
    memberInjector.inject(targetInstance, scope);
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
