/*
 * Builds a CagozelMainPresenter by constructor injection: it resolves the interactor, Context,
 * schedulers provider and Analytics from the scope, then passes them positionally. Because
 * getTargetScope returns its argument unchanged, every lookup uses the caller's scope, and because
 * all annotation queries return false, each call creates a new presenter rather than reusing a
 * cached one.
 */
package com.renleria.tntclub.screens.live_cagozel.views.main;

import android.content.Context;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.screens.live_cagozel.domain.CagozelMainInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class CagozelMainPresenter__Factory implements Factory<CagozelMainPresenter> {

  @Override
  public CagozelMainPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups follow constructor-parameter order; the positional arguments below must keep that
    // order, since swapping two would compile only if their types matched.
    CagozelMainInteractor cagozelMainInitesractor0 = targetScope.getInstance(CagozelMainInteractor.class);
    Context context1 = targetScope.getInstance(Context.class);
    SchedulersProvider schedulersProvider2 = targetScope.getInstance(SchedulersProvider.class);
    Analytics analytics3 = targetScope.getInstance(Analytics.class);
    CagozelMainPresenter cagozelMainPresenter = new CagozelMainPresenter(
        cagozelMainInitesractor0, 
        context1, 
        schedulersProvider2, 
        analytics3);
    return cagozelMainPresenter;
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
