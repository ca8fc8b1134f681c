/*
 * Creates CommentDialog objects for Toothpick: createInstance takes the scope from getTargetScope,
 * constructs the dialog with no arguments, then has CommentDialog__MemberInjector fill its fields
 * from that same scope before it is returned.
 */
package com.syneno.screens.fragments.tools.fragments.comment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CommentDialog__Factory implements Factory<CommentDialog> {
  private MemberInjector<CommentDialog> memberInjector = new CommentDialog__MemberInjector();

  @Override public CommentDialog createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CommentDialog commentDialog = new CommentDialog();
    memberInjector.inject(commentDialog, targetScope);
    return commentDialog;
  }

  /**
   * These flags are all false, so the dialog is bound without scope, singleton or releasable
   * handling and is rebuilt on each request.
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
