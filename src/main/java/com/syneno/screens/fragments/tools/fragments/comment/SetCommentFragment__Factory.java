/*
 * Builds SetCommentFragment objects: createInstance chooses the scope through getTargetScope,
 * creates the fragment with its no-argument constructor and lets
 * SetCommentFragment__MemberInjector fill its fields from that scope, so callers only ever receive
 * an already injected fragment.
 */
package com.syneno.screens.fragments.tools.fragments.comment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SetCommentFragment__Factory implements Factory<SetCommentFragment> {
  private MemberInjector<SetCommentFragment> memberInjector = new SetCommentFragment__MemberInjector();

  @Override public SetCommentFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SetCommentFragment setCommentFragment = new SetCommentFragment();
    memberInjector.inject(setCommentFragment, targetScope);
    return setCommentFragment;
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
   * Hands back the caller's scope unchanged, so injection draws on the exact scope passed to
   * createInstance.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
