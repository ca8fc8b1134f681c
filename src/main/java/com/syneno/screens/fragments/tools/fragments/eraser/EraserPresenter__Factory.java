/*
 * Makes an EraserPresenter through its no-argument constructor; createInstance ignores the scope
 * and injects nothing, so the presenter gets no dependencies from this factory.
 */
package com.syneno.screens.fragments.tools.fragments.eraser;

import toothpick.Factory;
import toothpick.Scope;

public final class EraserPresenter__Factory implements Factory<EraserPresenter> {
  @Override public EraserPresenter createInstance(Scope scope) {
    EraserPresenter eraserPresenter = new EraserPresenter();
    return eraserPresenter;
  }

  /**
   * All flags return false, so each createInstance call hands out a fresh presenter that belongs
   * to no scope.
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
