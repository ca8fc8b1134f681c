/*
 * Supplies RulesJsonUseCase instances to Toothpick by fetching a RulesRepository from the scope
 * and passing it to the constructor. With every annotation flag false, the instance is not bound
 * to a scope or kept as a singleton.
 */
package com.renleria.tntclub.domain.rules;

import toothpick.Factory;
import toothpick.Scope;

public final class RulesJsonUseCase__Factory implements Factory<com.renleria.tntclub.domain.rules.RulesJsonUseCase> {
  @Override
  public com.renleria.tntclub.domain.rules.RulesJsonUseCase createInstance(Scope scope) {
    // The scope is used as given, so the repository resolves from the injecting scope or its
    // parents.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.domain.rules.RulesRepository param1 = targetScope.getInstance(com.renleria.tntclub.domain.rules.RulesRepository.class);
    return new com.renleria.tntclub.domain.rules.RulesJsonUseCase(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
