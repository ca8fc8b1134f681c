/*
 * Fills the song-voting fragment's injected fields. The base fragment's injector runs first, then
 * configRepository and redirectHandler are looked up in the given scope.
 */
package com.renleria.tntclub.screens.songs.voting;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SongsFragment__MemberInjector implements MemberInjector<com.renleria.tntclub.screens.songs.voting.SongsFragment> {
  private MemberInjector<com.renleria.tntclub.base.ui.BaseFragment> superMemberInjector = new com.renleria.tntclub.base.ui.BaseFragment__MemberInjector();

  @Override
  public void inject(com.renleria.tntclub.screens.songs.voting.SongsFragment target, Scope scope) {
    // The base fragment's fields are filled before this class's own fields.
    this.superMemberInjector.inject(target, scope);
    target.configRepository = scope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
    // The presenter is not set here; SongsFragment.getPresenter creates and injects it when first
    // needed.
    target.redirectHandler = scope.getInstance(com.renleria.tntclub.core.onesignalhandler.RedirectHandlerKt.class);
  }
}
