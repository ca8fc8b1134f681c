/*
 * Produces a new ToolsFragment on each createInstance call: it resolves the scope with
 * getTargetScope, then lets ToolsFragment__MemberInjector fill the fragment's fields from that
 * scope before returning it.
 */
package com.syneno.screens.fragments.tools;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ToolsFragment__Factory implements Factory<ToolsFragment> {
  private MemberInjector<ToolsFragment> memberInjector = new ToolsFragment__MemberInjector();

  @Override public ToolsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ToolsFragment toolsFragment = new ToolsFragment();
    memberInjector.inject(toolsFragment, targetScope);
    return toolsFragment;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * Returns the scope it is given, so the fragment's dependencies come from the caller's scope and
   * not from a parent or root scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
