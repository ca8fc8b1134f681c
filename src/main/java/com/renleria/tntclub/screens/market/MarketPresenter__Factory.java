/*
 * Toothpick factory that constructs a new MarketPresenter on each request from the MarketApiWorker
 * and ConfigRepository it resolves in the given scope. Every flag method returns false and
 * getTargetScope hands back the passed scope, so presenters are neither cached nor bound to
 * another scope; a missing binding for either dependency makes creation fail.
 */
package com.renleria.tntclub.screens.market;

import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class MarketPresenter__Factory implements Factory<MarketPresenter> {

  @Override public MarketPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MarketApiWorker marketApiWorker = targetScope.getInstance(MarketApiWorker.class);
    ConfigRepository configRepository = targetScope.getInstance(ConfigRepository.class);
    return new MarketPresenter(marketApiWorker, configRepository);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
