/*
 * Lets Toothpick build PremiersPagerAdapter with the PremierGlideHelper found in the scope it is
 * asked in. Every has-annotation answer is false, so the adapter is unscoped and each lookup that
 * reaches here makes a new one.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters;

import com.renleria.tntclub.screens.live_tntpremier.PremierGlideHelper;
import toothpick.Factory;
import toothpick.Scope;

public final class PremiersPagerAdapter__Factory implements Factory<PremiersPagerAdapter> {
  @Override public PremiersPagerAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The helper's own factory is unscoped as well, so each new adapter gets a fresh helper unless
    // the scope binds a shared one.
    return new PremiersPagerAdapter(
      targetScope.getInstance(PremierGlideHelper.class)
    );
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
