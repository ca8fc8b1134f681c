/*
 * Builds TabPresenter for the Toothpick injector: createInstance takes the Analytics binding from
 * the given scope and passes it to the constructor. Every annotation flag returns false, so this
 * factory declares no scope, singleton or releasable behaviour.
 */
package com.renleria.tntclub.screens.tab_fragment;

import com.renleria.tntclub.domain.analytics.Analytics;

import toothpick.Factory;
import toothpick.Scope;

public final class TabPresenter__Factory implements Factory<TabPresenter> {

  @Override
  public TabPresenter createInstance(Scope scope) {
    Analytics localAnalytics = (Analytics) getTargetScope(scope).getInstance(Analytics.class);

    TabPresenter tabPresenter = new TabPresenter(localAnalytics);
    return tabPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies are resolved in the scope passed in, not in a parent.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
