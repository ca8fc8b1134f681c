/*
 * Lets Toothpick build the web page presenter from three scope lookups (interactor, schedulers and
 * mapper) in constructor order. Every flag answers false, so none of the scope, singleton or
 * releasable rules applies.
 */
package com.renleria.tntclub.screens.passmedialogin.views.presenters;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import com.renleria.tntclub.screens.passmedialogin.domain.PassMediaInteractor;
import com.renleria.tntclub.screens.passmedialogin.views.mapper.PassMediaMapper;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds the presenter through constructor injection, each time anew, with its dependencies from
 * the caller's scope.
 */
public final class PassMediaWebClientViewPresenter__Factory implements Factory<PassMediaWebClientViewPresenter> {
  public PassMediaWebClientViewPresenter createInstance(Scope scope) {
    // getTargetScope returns the given scope, so all three lookups start there.
    Scope targetScope = getTargetScope(scope);
    PassMediaInteractor interactor = targetScope.getInstance(PassMediaInteractor.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    // Without a binding in the scope, the mapper comes from its own factory, which builds a new
    // one each time.
    PassMediaMapper mapper = targetScope.getInstance(PassMediaMapper.class);
    return new PassMediaWebClientViewPresenter(interactor, schedulersProvider, mapper);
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
