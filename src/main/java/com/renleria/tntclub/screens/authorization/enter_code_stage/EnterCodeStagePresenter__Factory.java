/*
 * Toothpick factory that resolves AuthorizationRepository from the given scope and passes it to
 * the package-private presenter constructor. All annotation flags are false and the scope is used
 * as given, so each createInstance call builds a fresh presenter, which reads the saved countdown
 * deadline at that moment.
 */
package com.renleria.tntclub.screens.authorization.enter_code_stage;

import com.renleria.tntclub.screens.authorization.authorization_repository.AuthorizationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class EnterCodeStagePresenter__Factory implements Factory<EnterCodeStagePresenter> {
  @Override public EnterCodeStagePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthorizationRepository authorizationRepository = targetScope.getInstance(AuthorizationRepository.class);
    return new EnterCodeStagePresenter(authorizationRepository);
  }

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
