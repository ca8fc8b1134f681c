/*
 * Lets Toothpick build the presenter from two scope lookups, the interactor and the network
 * helper, passed to the constructor in that order. Every flag method answers false, so no scope,
 * singleton or releasable rule applies.
 */
package com.renleria.tntclub.screens.passmedialogin.views.presenters;

import com.renleria.repository.utils.NetworkUtils;
import com.renleria.tntclub.screens.passmedialogin.domain.PassMediaInteractor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds the presenter through constructor injection, each time anew, with its dependencies from
 * the caller's scope.
 */
public final class PassMediaSubscribingPresenter__Factory implements Factory<PassMediaSubscribingPresenter> {
  public PassMediaSubscribingPresenter createInstance(Scope scope) {
    // Lookups start in the scope passed in, since getTargetScope returns it unchanged.
    Scope targetScope = getTargetScope(scope);
    PassMediaInteractor interactor = targetScope.getInstance(PassMediaInteractor.class);
    NetworkUtils networkUtils = targetScope.getInstance(NetworkUtils.class);
    return new PassMediaSubscribingPresenter(interactor, networkUtils);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // With no singleton rule, two requests give two presenters.
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
