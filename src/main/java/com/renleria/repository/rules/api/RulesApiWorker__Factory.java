/*
 * Builds a RulesApiWorker for Toothpick by resolving a RulesApi from the scope passed in, which
 * getTargetScope returns unchanged. The false annotation flags mark the product as neither scoped,
 * singleton nor releasable.
 */
package com.renleria.repository.rules.api;

import toothpick.Factory;
import toothpick.Scope;

public final class RulesApiWorker__Factory implements Factory<RulesApiWorker> {
  @Override
  public RulesApiWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // RulesApi must be resolvable in this scope, otherwise the lookup fails before the worker is
    // constructed.
    RulesApi rulesApi = targetScope.getInstance(RulesApi.class);
    return new RulesApiWorker(rulesApi);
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
