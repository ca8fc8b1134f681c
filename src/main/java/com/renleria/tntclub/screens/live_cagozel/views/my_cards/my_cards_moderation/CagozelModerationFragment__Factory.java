/*
 * Creates CagozelModerationFragment instances for Toothpick. createInstance builds the fragment
 * with its no-argument constructor, then fills its injected fields through the member injector,
 * using the scope it was given unchanged. Every annotation query returns false, so the fragment is
 * treated as unscoped and a new one is made on each request.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_moderation;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CagozelModerationFragment__Factory implements Factory<CagozelModerationFragment> {
  private MemberInjector<CagozelModerationFragment> memberInjector = new CagozelModerationFragment__MemberInjector();

  @Override public CagozelModerationFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CagozelModerationFragment cagozelModerationFragment = new CagozelModerationFragment();
    // Fields are injected only after construction, so the fragment's constructor cannot rely on
    // any of them.
    memberInjector.inject(cagozelModerationFragment, targetScope);
    return cagozelModerationFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
