/*
 * Creates a new ScanPresenter with its no-argument constructor, and each call returns a new
 * instance. The scope is never consulted, because nothing is resolved from it. Every annotation
 * check returns false, so no scope redirection or singleton is reported.
 */
package com.renleria.tntclub.screens.epica.scan;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ScanPresenter__Factory implements Factory<com.renleria.tntclub.screens.epica.scan.ScanPresenter> {
  @Override public com.renleria.tntclub.screens.epica.scan.ScanPresenter createInstance(Scope scope) {
    return new com.renleria.tntclub.screens.epica.scan.ScanPresenter();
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
