/*
 * Creates a SpinnerPresenter for Toothpick, resolving its Analytics constructor argument from the
 * target scope. All five annotation flags return false, so Toothpick treats it as an unscoped,
 * non-singleton binding.
 */
package com.renleria.tntclub.screens.spinner;

import com.renleria.tntclub.domain.analytics.Analytics;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ClassNameDiffersFromFileName")
public final class SpinnerPresenter__Factory implements Factory<SpinnerPresenter> {
  @Override public SpinnerPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Analytics must be resolvable in the target scope, or getInstance fails before the presenter
    // exists.
    Analytics param1 = targetScope.getInstance(Analytics.class);
    return new SpinnerPresenter(param1);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
