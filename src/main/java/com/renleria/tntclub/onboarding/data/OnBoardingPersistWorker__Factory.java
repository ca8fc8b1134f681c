/*
 * Supplies Toothpick with an OnBoardingPersistWorker built by its no-argument constructor, and
 * never reads the scope in createInstance. getTargetScope echoes the scope back, and each
 * annotation check returns false, so the factory reports no scoping, singleton or release
 * behaviour. OnBoardingRepository's factory asks a scope for this worker.
 */
package com.renleria.tntclub.onboarding.data;

import toothpick.Factory;
import toothpick.Scope;

public final class OnBoardingPersistWorker__Factory implements Factory<com.renleria.tntclub.onboarding.data.OnBoardingPersistWorker> {
  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @Override public com.renleria.tntclub.onboarding.data.OnBoardingPersistWorker createInstance(
      Scope scope) {
    OnBoardingPersistWorker onBoardingPersistWorker = new com.renleria.tntclub.onboarding.data.OnBoardingPersistWorker();
    return onBoardingPersistWorker;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
