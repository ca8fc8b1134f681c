/*
 * Toothpick factory for AdvertisingPrefsWorker that uses field injection instead of constructor
 * parameters. createInstance builds the worker with its no-argument constructor, then runs a
 * BaseSharedPrefsWorker member injector on it against the target scope, which is the scope passed
 * in. Every annotation flag returns false.
 */
package com.renleria.repository.advertising;

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker;
import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AdvertisingPrefsWorker__Factory implements Factory<AdvertisingPrefsWorker> {

  /**
   * Typed for the base class, so it works on this subclass instance.
   */
  private MemberInjector<BaseSharedPrefsWorker> memberInjector = new BaseSharedPrefsWorker__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override 
  public AdvertisingPrefsWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Construction must come first; the injector needs an existing object to fill.
    AdvertisingPrefsWorker advertisingPrefsWorker = new AdvertisingPrefsWorker();
    // Injection happens before the worker is returned, so callers receive it already populated
    // from targetScope.
    memberInjector.inject(advertisingPrefsWorker, targetScope);
    return advertisingPrefsWorker;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override 
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override 
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
