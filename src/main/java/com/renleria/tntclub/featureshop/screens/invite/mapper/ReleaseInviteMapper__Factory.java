/*
 * Creates ReleaseInviteMapper objects by constructor injection. createInstance resolves
 * ResourceUtils from the target scope and passes it to the constructor. Nothing is injected after
 * construction, and all annotation flags are false.
 */
package com.renleria.tntclub.featureshop.screens.invite.mapper;

import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class ReleaseInviteMapper__Factory implements Factory<ReleaseInviteMapper> {

  @SuppressWarnings({"unchecked"})
  @Override public ReleaseInviteMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The target scope is the scope that was passed in, so ResourceUtils comes from the caller's
    // scope chain.
    ResourceUtils param0 = targetScope.getInstance(ResourceUtils.class);
    return new ReleaseInviteMapper(param0);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
