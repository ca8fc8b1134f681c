/*
 * Builds BrushFragment objects: createInstance runs the scope through getTargetScope, makes the
 * fragment with its no-argument constructor, and has BrushFragment__MemberInjector fill it from
 * that scope before handing it back.
 */
package com.syneno.screens.fragments.tools.fragments.brush;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BrushFragment__Factory implements Factory<BrushFragment> {
  private MemberInjector<BrushFragment> memberInjector = new BrushFragment__MemberInjector();

  @Override public BrushFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BrushFragment brushFragment = new BrushFragment();
    memberInjector.inject(brushFragment, targetScope);
    return brushFragment;
  }

  /**
   * All five flags report false, so no scope, singleton or release rule is declared and every
   * request yields its own fragment.
   */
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
