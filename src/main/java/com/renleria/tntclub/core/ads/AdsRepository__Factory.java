/*
 * Wires AdsRepository from two root-scoped singletons, AdsApiWorker and AdsPersistWorker, which
 * are looked up in that order and passed to the constructor. The repository itself is flagged
 * scoped and singleton in the root scope, so remote and persisted ad data are reached through one
 * shared instance.
 */
package com.renleria.tntclub.core.ads;

import toothpick.Factory;
import toothpick.Scope;

public final class AdsRepository__Factory implements Factory<AdsRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public AdsRepository createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    Object parentImpl = targetScope.getInstance(AdsApiWorker.class);
    Object parentImpl_ = targetScope.getInstance(AdsPersistWorker.class);
    AdsRepository adsRepository = new AdsRepository((AdsApiWorker) parentImpl, (AdsPersistWorker) parentImpl_);
    return adsRepository;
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
