/*
 * Builds a RulesRepositoryImpl for Toothpick from one dependency looked up in the scope it is
 * given. Every annotation flag returns false, so nothing here asks Toothpick to cache, scope or
 * release the result.
 */
package com.renleria.repository.rules;

import com.renleria.repository.rules.api.RulesApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class RulesRepositoryImpl__Factory implements Factory<RulesRepositoryImpl> {
  @Override
  public RulesRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If the scope cannot supply a RulesApiWorker, the lookup throws and no repository is built.
    RulesApiWorker rulesApiWorker = targetScope.getInstance(RulesApiWorker.class);
    return new RulesRepositoryImpl(rulesApiWorker);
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
