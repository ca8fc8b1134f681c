/*
 * Creates CommentPresenter by constructor injection: createInstance resolves the target scope,
 * looks up a CommentCache there and passes it to the constructor, so the presenter holds that
 * cache from construction on and needs no member injector.
 */
package com.syneno.screens.fragments.tools.fragments.comment;

import com.syneno.core.CommentCache;

import toothpick.Factory;
import toothpick.Scope;

public final class CommentPresenter__Factory implements Factory<CommentPresenter> {
  @Override public CommentPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The cache is looked up before construction; if this lookup throws, no presenter is created
    // and the exception reaches the caller.
    CommentCache commentCache = targetScope.getInstance(CommentCache.class);
    CommentPresenter commentPresenter = new CommentPresenter(commentCache);
    return commentPresenter;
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
