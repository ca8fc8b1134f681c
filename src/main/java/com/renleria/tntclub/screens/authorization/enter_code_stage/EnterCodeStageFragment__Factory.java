/*
 * Toothpick factory for EnterCodeStageFragment. createInstance builds the fragment with its
 * no-argument constructor and runs EnterCodeStageFragment__MemberInjector against the scope before
 * returning it, so the presenter field is already filled. getTargetScope passes the caller's scope
 * through unchanged, and every annotation flag reports false, so nothing is cached and each call
 * yields a new fragment.
 */
package com.renleria.tntclub.screens.authorization.enter_code_stage;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EnterCodeStageFragment__Factory implements Factory<EnterCodeStageFragment> {
 private MemberInjector<EnterCodeStageFragment> memberInjector = new EnterCodeStageFragment__MemberInjector();

  @Override public EnterCodeStageFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.screens.authorization.enter_code_stage.EnterCodeStageFragment entterCodeStageFragment = new com.renleria.tntclub.screens.authorization.enter_code_stage.EnterCodeStageFragment();
    memberInjector.inject(entterCodeStageFragment, targetScope);
    return entterCodeStageFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
