/*
 * Toothpick factory that builds LikesRepositoryImpl around a LikesApiWorker resolved from the root
 * scope. The singleton and scope flags are true, so Toothpick keeps one repository and hands the
 * same instance to every requester.
 */
package com.renleria.repository.likes;

import toothpick.Factory;
import toothpick.Scope;

public final class LikesRepositoryImpl__Factory implements Factory<LikesRepositoryImpl> {
  @Override public LikesRepositoryImpl createInstance(Scope scope) {
    LikesApiWorker likesApiWorker = this.getTargetScope(scope).getInstance(LikesApiWorker.class);
    return new LikesRepositoryImpl(likesApiWorker
    );
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Binding to the root scope means the single instance and its worker are shared by all child
    // scopes.
    return scope.getRootScope();
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
