/*
 * Sets a TntClubRenritecFragment's profileRepository to the ProfileRepository that the given
 * Toothpick scope resolves; this is the only field the injector fills.
 */
package com.renleria.tntclub.rutubeandroidplayer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TntClubRenritecFragment__MemberInjector implements MemberInjector<com.renleria.tntclub.rutubeandroidplayer.TntClubRenritecFragment> {
  @Override public void inject(TntClubRenritecFragment target, Scope scope) {
    target.profileRepository = scope.getInstance(com.renleria.tntclub.domain.profile.ProfileRepository.class);
  }
}
