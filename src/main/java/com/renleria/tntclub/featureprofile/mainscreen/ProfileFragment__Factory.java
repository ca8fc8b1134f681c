/*
 * Builds ProfileFragment objects for Toothpick. createInstance calls the no-argument constructor
 * and then fills the fragment's fields through ProfileFragment__MemberInjector, using the scope
 * given by getTargetScope, which is the caller's own scope. Every annotation check returns false.
 */
package com.renleria.tntclub.featureprofile.mainscreen;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileFragment__Factory implements Factory<ProfileFragment> {
  private MemberInjector<ProfileFragment> memberInjector = new ProfileFragment__MemberInjector();

  @Override public ProfileFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileFragment profileFragment = new ProfileFragment();
    // Fields are set only after construction, so they are still null while the constructor runs.
    memberInjector.inject(profileFragment, targetScope);
    return profileFragment;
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

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
