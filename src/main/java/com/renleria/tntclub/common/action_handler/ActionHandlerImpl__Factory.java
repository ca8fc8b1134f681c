/*
 * Tells Toothpick how to make ActionHandlerImpl: a no-argument constructor, resolved in the scope
 * that asks for it.
 */
package com.renleria.tntclub.common.action_handler;

import toothpick.Factory;
import toothpick.Scope;

public final class ActionHandlerImpl__Factory implements Factory<ActionHandlerImpl> {
  @Override
  public ActionHandlerImpl createInstance(Scope scope) {
    return new ActionHandlerImpl();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every annotation flag false, Toothpick neither keeps nor releases a shared instance, and
   * each lookup calls createInstance again.
   */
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
