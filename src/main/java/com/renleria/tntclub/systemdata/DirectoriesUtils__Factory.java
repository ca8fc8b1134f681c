/*
 * Builds a DirectoriesUtils for the toothpick injector by fetching a Context from the requesting
 * scope and passing it to the constructor. Every flag method returns false, so no scope, singleton
 * or releasable rule is declared for the result.
 */
package com.renleria.tntclub.systemdata;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked") public final class DirectoriesUtils__Factory implements Factory<DirectoriesUtils> {
  @Override public DirectoriesUtils createInstance(Scope scope) {
    // The Context must be bound in the scope chain that starts at the requesting scope.
    Context context = getTargetScope(scope).getInstance(Context.class);
    return new DirectoriesUtils(
        context)
    ;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
