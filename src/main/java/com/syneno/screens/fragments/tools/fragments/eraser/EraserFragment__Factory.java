/*
 * Produces EraserFragment objects: createInstance resolves the scope with getTargetScope,
 * constructs the fragment with no arguments, and lets EraserFragment__MemberInjector fill its
 * fields from that scope before returning it.
 */
package com.syneno.screens.fragments.tools.fragments.eraser;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EraserFragment__Factory implements Factory<EraserFragment> {
  private MemberInjector<EraserFragment> memberInjector = new EraserFragment__MemberInjector();

  @Override public EraserFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EraserFragment eraserFragment = new EraserFragment();
    memberInjector.inject(eraserFragment, targetScope);
    return eraserFragment;
  }

  /**
   * Every flag is false, so the binding is neither scoped, singleton nor releasable, and each call
   * yields a distinct fragment.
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
