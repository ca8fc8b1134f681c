/*
 * Toothpick factory that looks up a CommentsApi and a RegistrationRepository and passes them to
 * the CommentsApiWorker constructor in that order.
 */
package com.renleria.tntclub.screens.comments.repository.api;

import toothpick.Factory;
import toothpick.Scope;

public final class CommentsApiWorker__Factory implements Factory<CommentsApiWorker> {
  @Override
  public CommentsApiWorker createInstance(Scope scope) {
    // getTargetScope returns the given scope, so the dependencies come from the requesting scope
    // rather than the root.
    scope = getTargetScope(scope);
    com.renleria.tntclub.screens.comments.repository.api.CommentsApi param1 = (com.renleria.tntclub.screens.comments.repository.api.CommentsApi) scope.getInstance(com.renleria.tntclub.screens.comments.repository.api.CommentsApi.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository param2 = (com.renleria.tntclub.domain.repository.RegistrationRepository) scope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    CommentsApiWorker commentsApiWorker = new CommentsApiWorker(param1,param2);
    return commentsApiWorker;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false the worker is unscoped, and each createInstance call builds a new one.
   * CommentsRepository keeps the worker it received at construction.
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
