/*
 * Toothpick factory that builds ProfilePersistWorker with its no-argument constructor and then
 * injects the members it inherits from BaseSharedPrefsWorker from the requested scope.
 */
package com.renleria.repository.profile;

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker;
import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfilePersistWorker__Factory implements Factory<ProfilePersistWorker> {
  private MemberInjector<BaseSharedPrefsWorker> memberInjector = new BaseSharedPrefsWorker__MemberInjector();

  @Override public ProfilePersistWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfilePersistWorker profilePersistWorker = new ProfilePersistWorker();
    // The inherited members are filled only here, after the constructor has run, so the
    // constructor cannot rely on them.
    memberInjector.inject(profilePersistWorker, targetScope);
    return profilePersistWorker;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * With every flag false, Toothpick treats the worker as unscoped and non-singleton, so each
   * request builds a new instance in the caller's scope.
   */
  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
