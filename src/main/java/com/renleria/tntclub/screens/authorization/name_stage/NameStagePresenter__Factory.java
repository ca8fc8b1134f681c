/*
 * Toothpick builds each NameStagePresenter through createInstance, which takes an
 * AuthorizationRepository from the target scope and passes it to the constructor, so every call
 * makes a new presenter. All five annotation checks answer false, so the factory reports no scope,
 * singleton or releasable annotation.
 */
package com.renleria.tntclub.screens.authorization.name_stage;

import com.renleria.tntclub.screens.authorization.authorization_repository.AuthorizationRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({ "unchecked", "rawtypes" })



public final class NameStagePresenter__Factory implements Factory<NameStagePresenter> {
  @Override public NameStagePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthorizationRepository authorizationRepository = targetScope.getInstance(com.renleria.tntclub.screens.authorization.authorization_repository.AuthorizationRepository.class);
    return new NameStagePresenter(authorizationRepository);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  // The scope passed in is used as it is, so the repository is looked up in whatever scope
  // requested the presenter.
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
