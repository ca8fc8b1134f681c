/*
 * Creates ScanFragment instances for Toothpick. It constructs the fragment with the no-argument
 * constructor, then fills its injected fields through ScanFragment__MemberInjector using the scope
 * passed in. Every annotation check returns false, so the scope stays unchanged and no singleton
 * is reported.
 */
package com.renleria.tntclub.screens.epica.scan;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ScanFragment__Factory implements Factory<com.renleria.tntclub.screens.epica.scan.ScanFragment> {
  private MemberInjector<com.renleria.tntclub.screens.epica.scan.ScanFragment> memberInjector =
      new com.renleria.tntclub.screens.epica.scan.ScanFragment__MemberInjector();

  @Override public com.renleria.tntclub.screens.epica.scan.ScanFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.renleria.tntclub.screens.epica.scan.ScanFragment fragment = new com.renleria.tntclub.screens.epica.scan.ScanFragment();
    // Injection runs after construction, so the presenter and inherited fields are not yet set
    // inside the constructor.
    memberInjector.inject(fragment, scope);
    return fragment;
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
