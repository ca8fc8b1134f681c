/*
 * Gives Toothpick a new FeedBackMapper on each createInstance call, through its no-argument
 * constructor. FeedBackRepositoryImpl__Factory reaches this path when it resolves its mapper; the
 * target scope is the caller's and no scope, singleton or releasable flag is set.
 */
package com.renleria.repository.feedback;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedBackMapper__Factory implements Factory<FeedBackMapper> {
  @Override public FeedBackMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new FeedBackMapper();
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
