/*
 * Creates a CagozelShareActivity for Toothpick with the no-argument constructor and then fills its
 * fields through CagozelShareActivity__MemberInjector, using the scope it was given. All
 * annotation queries return false, so the scope keeps no reference and each request produces a new
 * instance.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CagozelShareActivity__Factory implements Factory<CagozelShareActivity> {

  private MemberInjector<CagozelShareActivity> memberInjector =
      new CagozelShareActivity__MemberInjector();

  @Override
  public CagozelShareActivity createInstance(Scope scope) {
    CagozelShareActivity cagozelShareActivity =
        new CagozelShareActivity();
    Scope targetScope = getTargetScope(scope);
    memberInjector.inject(cagozelShareActivity, targetScope);
    // The object is returned only after injection, so callers receive it with memoryCacheUtils and
    // the base fields already filled.
    return cagozelShareActivity;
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
