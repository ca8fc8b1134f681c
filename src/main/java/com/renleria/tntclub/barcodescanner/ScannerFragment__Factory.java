/*
 * Creates ScannerFragment with its no-argument constructor and injects its fields through
 * ScannerFragment__MemberInjector, using the caller's scope. The factory reports no scope,
 * singleton or releasable annotations, so Toothpick gets no caching hint.
 */
package com.renleria.tntclub.barcodescanner;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ScannerFragment__Factory implements Factory<ScannerFragment> {

  private MemberInjector<ScannerFragment> memberInjector = new ScannerFragment__MemberInjector();

  @Override
  public ScannerFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ScannerFragment fragment = new ScannerFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies come from the scope passed in, so a fragment can use bindings from a child
    // scope.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
