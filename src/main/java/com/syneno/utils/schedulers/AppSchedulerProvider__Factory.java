/*
 * Toothpick factory for AppSchedulerProvider, built with no constructor arguments and no member
 * injection.
 */
package com.syneno.utils.schedulers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AppSchedulerProvider__Factory implements Factory<AppSchedulerProvider> {
  @Override public AppSchedulerProvider createInstance(Scope scope) {
    AppSchedulerProvider appSchedulerProvider = new AppSchedulerProvider();
    return appSchedulerProvider;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    // With the scope and singleton flags true and the root scope as target, Toothpick creates the
    // provider in the root scope and keeps one instance there.
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Requests from any scope are redirected to the root scope.
    return scope.getRootScope();
  }
}
