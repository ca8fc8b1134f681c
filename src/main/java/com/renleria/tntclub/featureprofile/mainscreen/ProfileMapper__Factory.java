/*
 * Supplies ProfileMapper instances to Toothpick through the no-argument constructor.
 * createInstance never reads the scope it receives and returns a new mapper on every call. All
 * annotation checks return false, and getTargetScope passes the scope through unchanged.
 */
package com.renleria.tntclub.featureprofile.mainscreen;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileMapper__Factory implements Factory<ProfileMapper> {
  @Override public ProfileMapper createInstance(Scope scope) {
    ProfileMapper profileMapper = new ProfileMapper();
    return profileMapper;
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
