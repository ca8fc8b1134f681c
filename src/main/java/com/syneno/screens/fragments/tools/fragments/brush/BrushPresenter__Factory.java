/*
 * Makes a BrushPresenter with its no-argument constructor; createInstance never reads the scope
 * and injects nothing, so the presenter receives no dependencies through this factory.
 */
package com.syneno.screens.fragments.tools.fragments.brush;

import toothpick.Factory;
import toothpick.Scope;

public final class BrushPresenter__Factory implements Factory<BrushPresenter> {
  @Override public BrushPresenter createInstance(Scope scope) {
    BrushPresenter brushPresenter = new BrushPresenter();
    return brushPresenter;
  }

  /**
   * With every flag false, each createInstance call returns a new presenter that is not tied to
   * any scope.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
