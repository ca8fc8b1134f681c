/*
 * Creates the singleton AdsApiWorker for Toothpick. getTargetScope redirects to the root scope, so
 * the AdsApi dependency is resolved there. The true scope and singleton flags tell Toothpick to
 * keep one instance for the whole scope tree.
 */
package com.renleria.tntclub.core.ads;

import toothpick.Factory;
import toothpick.Scope;

public final class AdsApiWorker__Factory implements Factory<AdsApiWorker> {
  @Override
  @SuppressWarnings("unchecked")
  public AdsApiWorker createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    Object parentImpl = targetScope.getInstance(AdsApi.class);
    AdsApiWorker adsApiWorker = new AdsApiWorker((AdsApi) parentImpl);
    return adsApiWorker;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolving from the root means the instance is not tied to whichever child scope asked for
    // it.
    return scope.getRootScope();
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
