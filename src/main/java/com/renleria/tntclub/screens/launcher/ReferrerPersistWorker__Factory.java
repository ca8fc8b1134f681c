/*
 * Toothpick factory for ReferrerPersistWorker that creates it with the no-argument constructor. It
 * injects only the fields declared on BaseSharedPrefsWorker, because it uses that class's member
 * injector.
 */
package com.renleria.tntclub.screens.launcher;

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker;
import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReferrerPersistWorker__Factory implements Factory<ReferrerPersistWorker> {
  private MemberInjector<BaseSharedPrefsWorker> memberInjector = new BaseSharedPrefsWorker__MemberInjector();

  @Override
  public ReferrerPersistWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ReferrerPersistWorker referrerPersistWorker = new ReferrerPersistWorker();
    memberInjector.inject(referrerPersistWorker, targetScope);
    return referrerPersistWorker;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // With the scope and singleton flags set, Toothpick keeps one instance in the target scope
    // instead of building one per request.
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

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Lookups resolve against the root scope, so the shared instance lives there even when a child
    // scope asks for it.
    return scope.getRootScope();
  }
}
