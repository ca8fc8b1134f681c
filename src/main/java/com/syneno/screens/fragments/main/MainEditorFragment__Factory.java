/*
 * Creates MainEditorFragment objects for Toothpick: createInstance picks the scope through
 * getTargetScope, builds the fragment with its no-argument constructor and passes it to
 * MainEditorFragment__MemberInjector, so its fields are filled from that scope before it is
 * returned.
 */
package com.syneno.screens.fragments.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainEditorFragment__Factory implements Factory<MainEditorFragment> {
  private MemberInjector<MainEditorFragment> memberInjector = new MainEditorFragment__MemberInjector();

  @Override public MainEditorFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MainEditorFragment mainEditorFragment = new MainEditorFragment();
    memberInjector.inject(mainEditorFragment, targetScope);
    return mainEditorFragment;
  }

  /**
   * Every flag here is false, so this factory claims no scope, singleton or releasable handling,
   * and each createInstance call builds a separate fragment.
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
