/*
 * Toothpick factory for CommentsRepository that resolves the API and persist workers from the root
 * scope and passes them to the constructor. Its flags report singleton and scope annotations, so
 * Toothpick keeps one repository in the root scope.
 */
package com.renleria.tntclub.screens.comments.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class CommentsRepository__Factory implements Factory<CommentsRepository> {
  @Override
  public CommentsRepository createInstance(Scope scope) {
    // Switching to the root scope before the lookups means the workers come from the root scope's
    // bindings even when a child scope asks.
    scope = getTargetScope(scope);
    com.renleria.tntclub.screens.comments.repository.api.CommentsApiWorker param1 = (com.renleria.tntclub.screens.comments.repository.api.CommentsApiWorker) scope.getInstance(com.renleria.tntclub.screens.comments.repository.api.CommentsApiWorker.class);
    com.renleria.tntclub.screens.comments.repository.CommentsPersistWorker param2 = (com.renleria.tntclub.screens.comments.repository.CommentsPersistWorker) scope.getInstance(com.renleria.tntclub.screens.comments.repository.CommentsPersistWorker.class);
    CommentsRepository commentsRepository = new CommentsRepository(param1,param2);
    return commentsRepository;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
