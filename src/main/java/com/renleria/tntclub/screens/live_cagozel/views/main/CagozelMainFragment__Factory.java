/*
 * Creates a CagozelMainFragment for the Toothpick DI library by calling the no-argument
 * constructor and then filling its fields through CagozelMainFragment__MemberInjector, using the
 * scope it was asked from. Every annotation query returns false, so the scope neither caches nor
 * releases the result and each request yields a new fragment.
 */
package com.renleria.tntclub.screens.live_cagozel.views.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CagozelMainFragment__Factory implements Factory<CagozelMainFragment> {

  private MemberInjector<CagozelMainFragment> memberInjector =
      new CagozelMainFragment__MemberInjector();

  @Override
  public CagozelMainFragment createInstance(Scope scope) {
    CagozelMainFragment cagozelMainFragment =
        new CagozelMainFragment();
    Scope targetScope = getTargetScope(scope);
    // Injection runs only after construction, so the injected fields are still unset while the
    // constructor runs.
    memberInjector.inject(cagozelMainFragment, targetScope);
    return cagozelMainFragment;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
