/*
 * Gives Toothpick a TntClubRenritecFragment whose profileRepository field is filled, through
 * TntClubRenritecFragment__MemberInjector, from the scope passed to createInstance. getTargetScope
 * returns that scope unchanged, and all five annotation checks answer false, so the factory does
 * not report the fragment as scoped, singleton or releasable.
 */
package com.renleria.tntclub.rutubeandroidplayer;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Toothpick factory for TntClubRenritecFragment. It constructs the fragment with no arguments, then
 * injects its fields.
 */
public final class TntClubRenritecFragment__Factory implements Factory<com.renleria.tntclub.rutubeandroidplayer.TntClubRenritecFragment> {
  /**
   * The factory holds a single member injector and reuses it for each fragment it builds.
   */
  private MemberInjector<com.renleria.tntclub.rutubeandroidplayer.TntClubRenritecFragment> memberInjector = new com.renleria.tntclub.rutubeandroidplayer.TntClubRenritecFragment__MemberInjector();

  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @Override public com.renleria.tntclub.rutubeandroidplayer.TntClubRenritecFragment createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TntClubRenritecFragment tntClubRenritecFragment = new com.renleria.tntclub.rutubeandroidplayer.TntClubRenritecFragment();
    // profileRepository stays unset until this call returns, so nothing in the fragment's
    // constructor can use it.
    memberInjector.inject(tntClubRenritecFragment, targetScope);
    return tntClubRenritecFragment;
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
