/*
 * Creates a CagozelApprovedFragment for Toothpick by calling the no-argument constructor and then
 * filling its fields through CagozelApprovedFragment__MemberInjector in the scope it was asked
 * from. All annotation queries return false, so the result is neither cached nor released by the
 * scope and each request produces a new fragment.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CagozelApprovedFragment__Factory implements Factory<CagozelApprovedFragment> {

  private MemberInjector<CagozelApprovedFragment> memberInjector =
      new CagozelApprovedFragment__MemberInjector();

  @Override
  public CagozelApprovedFragment createInstance(Scope scope) {
    CagozelApprovedFragment cagozelApprovedFragment =
        new CagozelApprovedFragment();
    Scope targetScope = getTargetScope(scope);
    // Fields are injected after construction, so they are still unset inside the fragment's
    // constructor.
    memberInjector.inject(cagozelApprovedFragment, targetScope);
    return cagozelApprovedFragment;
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
