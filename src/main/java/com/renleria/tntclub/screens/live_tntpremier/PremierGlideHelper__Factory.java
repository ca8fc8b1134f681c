/*
 * Lets Toothpick build PremierGlideHelper, which takes no dependencies. createInstance calls the
 * no-argument constructor, and every has-annotation answer is false. Toothpick therefore keeps no
 * shared helper, and each lookup that reaches this factory gets a new object.
 */
package com.renleria.tntclub.screens.live_tntpremier;

import toothpick.Factory;
import toothpick.Scope;

public final class PremierGlideHelper__Factory implements Factory<PremierGlideHelper> {
  @Override public PremierGlideHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new PremierGlideHelper();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
