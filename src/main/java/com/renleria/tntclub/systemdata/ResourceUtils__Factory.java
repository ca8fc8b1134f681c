/*
 * Provides ResourceUtils as a singleton tied to the root of the toothpick scope tree.
 * getTargetScope climbs to the root, so both the Context lookup in createInstance and the scope
 * that holds the instance are the root's, whichever child scope made the request.
 */
package com.renleria.tntclub.systemdata;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked") public final class ResourceUtils__Factory implements Factory<ResourceUtils> {
  @Override public ResourceUtils createInstance(Scope scope) {
    Context context = getTargetScope(scope).getInstance(Context.class);
    return new ResourceUtils(
        context)
    ;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Must stay in step with hasScopeAnnotation and hasSingletonAnnotation returning true;
    // together they keep one instance in the root scope.
    return scope.getRootScope();
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
