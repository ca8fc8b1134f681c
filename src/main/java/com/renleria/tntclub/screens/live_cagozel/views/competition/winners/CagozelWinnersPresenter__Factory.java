/*
 * Toothpick factory that builds a CagozelWinnersPresenter in the requesting scope, from that
 * scope's interactor and SchedulersProvider.
 */
package com.renleria.tntclub.screens.live_cagozel.views.competition.winners;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class CagozelWinnersPresenter__Factory implements Factory<CagozelWinnersPresenter> {
  @Override public CagozelWinnersPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new CagozelWinnersPresenter(
      targetScope.getInstance(CagozelWinnersInteractor.class),
      targetScope.getInstance(SchedulersProvider.class)
    );
  }

  /**
   * This is not a singleton: each request gets its own presenter, and its interactor is also built
   * anew by that class's unscoped factory.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
