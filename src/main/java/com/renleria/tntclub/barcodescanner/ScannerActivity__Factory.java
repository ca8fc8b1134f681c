/*
 * Creates ScannerActivity with its no-argument constructor, then hands it to
 * ScannerActivity__MemberInjector, which fills the injected fields from the caller's scope. Every
 * binding flag is false, so Toothpick gets no scoping or caching hint for this class.
 */
package com.renleria.tntclub.barcodescanner;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ScannerActivity__Factory implements Factory<ScannerActivity> {

  private MemberInjector<ScannerActivity> memberInjector = new ScannerActivity__MemberInjector();

  @Override
  public ScannerActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ScannerActivity activity = new ScannerActivity();
    // Injection runs before the instance is returned, so callers receive it with its fields
    // already set.
    memberInjector.inject(activity, targetScope);
    return activity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
