/*
 * Builds a CagozelModerationPresenter by constructor injection. It pulls the moderation
 * interactor, the schedulers provider and a Context from the given scope. Because the interactor's
 * own factory is unscoped, each presenter made here gets its own interactor unless the scope binds
 * one differently.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_moderation;

import android.content.Context;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class CagozelModerationPresenter__Factory implements Factory<CagozelModerationPresenter> {
  @Override public CagozelModerationPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The argument order must track the presenter constructor's parameter list, with the
    // interactor first, then schedulers, then Context.
    return new CagozelModerationPresenter(
      targetScope.getInstance(CagozelModerationInteractor.class),
      targetScope.getInstance(SchedulersProvider.class),
      targetScope.getInstance(Context.class)
    );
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
