/*
 * Toothpick factory that builds a CagozelWinnersInteractor from the CagozelApiWorker,
 * ResourceUtils and DateUtils of the scope that asks.
 */
package com.renleria.tntclub.screens.live_cagozel.views.competition.winners;

import com.renleria.tntclub.screens.live_cagozel.repository.api.CagozelApiWorker;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.utils.DateUtils;
import toothpick.Factory;
import toothpick.Scope;

public final class CagozelWinnersInteractor__Factory implements Factory<CagozelWinnersInteractor> {
  @Override public CagozelWinnersInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new CagozelWinnersInteractor(
      targetScope.getInstance(CagozelApiWorker.class),
      targetScope.getInstance(ResourceUtils.class),
      targetScope.getInstance(DateUtils.class)
    );
  }

  @Override public Scope getTargetScope(Scope scope) {
    // There is no scope or singleton annotation, so the interactor is built in the requesting
    // scope and not cached; each request that reaches this factory gets a fresh instance.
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
