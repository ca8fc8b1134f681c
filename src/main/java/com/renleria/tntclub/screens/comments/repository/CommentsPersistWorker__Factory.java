/*
 * Toothpick factory that builds a CommentsPersistWorker through its no-argument constructor, so it
 * looks nothing up in the scope.
 */
package com.renleria.tntclub.screens.comments.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class CommentsPersistWorker__Factory implements Factory<CommentsPersistWorker> {
  @Override
  public CommentsPersistWorker createInstance(Scope scope) {
    CommentsPersistWorker commentsPersistWorker = new CommentsPersistWorker();
    return commentsPersistWorker;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every annotation flag returns false, so Toothpick treats the worker as unscoped and keeps no
   * shared copy, and getTargetScope hands back the scope it was given.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
