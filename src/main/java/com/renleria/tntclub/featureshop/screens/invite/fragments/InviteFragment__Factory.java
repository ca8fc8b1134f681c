/*
 * Builds InviteFragment objects for a Toothpick scope. createInstance calls the no-argument
 * constructor and then hands the new fragment to InviteFragment__MemberInjector, which fills its
 * fields from the same scope. Every flag method returns false, so the factory marks no scope,
 * singleton or releasable annotation.
 */
package com.renleria.tntclub.featureshop.screens.invite.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InviteFragment__Factory implements Factory<InviteFragment> {

  private MemberInjector<InviteFragment> memberInjector =
      new InviteFragment__MemberInjector();

  @SuppressWarnings({"unchecked"})
  @Override public InviteFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    InviteFragment inviteFragment = new InviteFragment();
    // Field injection runs only after construction, so the injected fields are still null inside
    // the fragment's constructor.
    memberInjector.inject(inviteFragment, targetScope);
    return inviteFragment;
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
