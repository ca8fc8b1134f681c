/*
 * Builds a CagozelApprovedPresenter by constructor injection from the interactor, schedulers
 * provider, Context and Analytics, all resolved from the scope passed in. The interactor lookup
 * may in turn build a fresh CagozelApprovedInteractor, because that type's factory also reports no
 * scoping. Each call returns a new presenter.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved;

import android.content.Context;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import com.renleria.tntclub.domain.analytics.Analytics;

import toothpick.Factory;
import toothpick.Scope;

public final class CagozelApprovedPresenter__Factory implements Factory<CagozelApprovedPresenter> {

  @Override
  public CagozelApprovedPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookup order matches the constructor's parameter order, so the positional call below can
    // pass the locals straight through.
    CagozelApprovedInteractor cagozelApprovedInteractor0 = targetScope.getInstance(CagozelApprovedInteractor.class);
    SchedulersProvider schedulersProvider1 = targetScope.getInstance(SchedulersProvider.class);
    Context context2 = targetScope.getInstance(Context.class);
    Analytics analytics3 = targetScope.getInstance(Analytics.class);
    // No annotation query returns true, so Toothpick does not keep this presenter and the next
    // request creates another.
    CagozelApprovedPresenter cagozelApprovedPresenter = new CagozelApprovedPresenter(
        cagozelApprovedInteractor0, 
        schedulersProvider1, 
        context2, 
        analytics3);
    return cagozelApprovedPresenter;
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
