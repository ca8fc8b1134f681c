/*
 * Builds a SelectAuthMethodPresenter for the Toothpick injector. It resolves the
 * AuthorizationRepository from the scope, passes it to the constructor, then lets the member
 * injector fill the remaining fields from the same scope. Every annotation flag returns false, so
 * no scope or singleton caching is requested for this presenter.
 */
package com.renleria.tntclub.screens.authorization.select_method_stage;

import com.renleria.tntclub.screens.authorization.authorization_repository.AuthorizationRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectAuthMethodPresenter__Factory implements Factory<SelectAuthMethodPresenter> {
  private MemberInjector<SelectAuthMethodPresenter> memberInjector = new SelectAuthMethodPresenter__MemberInjector();

  @Override public SelectAuthMethodPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthorizationRepository authorizationRepository = targetScope.getInstance(AuthorizationRepository.class);
    SelectAuthMethodPresenter selectAuthMethodPresenter = new SelectAuthMethodPresenter(authorizationRepository);
    // Field injection runs after construction, so the navigator field is still null inside the
    // constructor and is set only before the instance is returned.
    memberInjector.inject(selectAuthMethodPresenter, targetScope);
    return selectAuthMethodPresenter;
  }

  /**
   * The caller's scope is used unchanged, so dependencies resolve from whichever scope asked for
   * the presenter.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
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
}
