/*
 * Builds the root-scoped singleton AdsPersistWorker in two steps. First the constructor receives a
 * ConfigRepository from the root scope. Then a BaseSharedPrefsWorker member injector fills the
 * fields declared on that base class.
 */
package com.renleria.tntclub.core.ads;

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker;
import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AdsPersistWorker__Factory implements Factory<AdsPersistWorker> {
  /**
   * One injector is held per factory and reused for every instance this factory builds.
   */
  private MemberInjector<BaseSharedPrefsWorker> memberInjector = new com.renleria.tntclub.base.repository.BaseSharedPrefsWorker__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public AdsPersistWorker createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    Object parentImpl = targetScope.getInstance(ConfigRepository.class);
    AdsPersistWorker adsPersistWorker = new AdsPersistWorker((ConfigRepository) parentImpl);
    // This runs after the constructor and uses the same root scope, so base-class fields are set
    // before the instance is returned. The worker is passed as a BaseSharedPrefsWorker, which it
    // must extend for this call to compile.
    memberInjector.inject(adsPersistWorker, targetScope);
    return adsPersistWorker;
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
