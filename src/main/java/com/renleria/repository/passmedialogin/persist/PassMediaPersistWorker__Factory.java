/*
 * Creates a PassMediaPersistWorker for the Toothpick injector and passes it the Android Context
 * bound in the requesting scope.
 */
package com.renleria.repository.passmedialogin.persist;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class PassMediaPersistWorker__Factory implements Factory<PassMediaPersistWorker> {
  @Override
  public PassMediaPersistWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A Context binding must be reachable from this scope or one of its parents, because the
    // factory adds none itself. Every annotation flag here returns false, so each call builds a
    // new worker.
    Context parametercontext = targetScope.getInstance(Context.class);
    PassMediaPersistWorker passMediaPersistWorker = new PassMediaPersistWorker(parametercontext);
    return passMediaPersistWorker;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      /* return the scope where to install this factory */
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
