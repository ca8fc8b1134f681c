/*
 * Lets Toothpick build TntPremierViewPresenter from two objects found in the scope it is asked in.
 * getTargetScope returns that same scope, and every has-annotation answer is false. The presenter
 * is therefore unscoped, and each lookup that reaches this factory makes a new one.
 */
package com.renleria.tntclub.screens.live_tntpremier;

import com.renleria.tntclub.screens.live_tntpremier.domain.LiveTntPremierInteractor;
import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class TntPremierViewPresenter__Factory implements Factory<TntPremierViewPresenter> {
  @Override public TntPremierViewPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The arguments follow the constructor's order, interactor first and schedulers provider
    // second, and both come from the caller's scope.
    return new TntPremierViewPresenter(
      targetScope.getInstance(LiveTntPremierInteractor.class),
      targetScope.getInstance(SchedulersProvider.class)
    );
  }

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
