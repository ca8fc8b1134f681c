/*
 * Creates ReleaseInviteFragment objects for a Toothpick scope. It builds the fragment with its
 * no-argument constructor and then passes it to ReleaseInviteFragment__MemberInjector for field
 * injection from the resolved scope. All annotation flags are false, and getTargetScope returns
 * its argument unchanged.
 */
package com.renleria.tntclub.featureshop.screens.invite.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReleaseInviteFragment__Factory implements Factory<ReleaseInviteFragment> {

  private MemberInjector<ReleaseInviteFragment> memberInjector =
      new ReleaseInviteFragment__MemberInjector();

  @SuppressWarnings({"unchecked"})
  @Override public ReleaseInviteFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ReleaseInviteFragment releaseInviteFragment = new ReleaseInviteFragment();
    memberInjector.inject(releaseInviteFragment, targetScope);
    return releaseInviteFragment;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  /**
   * Dependencies resolve in the scope the caller passes in, which matches hasScopeAnnotation
   * returning false.
   */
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
