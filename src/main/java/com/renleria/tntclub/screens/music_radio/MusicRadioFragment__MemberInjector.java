/*
 * Fills a MusicRadioFragment's injected fields from a Toothpick scope. BaseFragment's own fields
 * are injected first through its injector, then the config repository and presenter are looked up.
 */
package com.renleria.tntclub.screens.music_radio;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MusicRadioFragment__MemberInjector implements MemberInjector<com.renleria.tntclub.screens.music_radio.MusicRadioFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(com.renleria.tntclub.screens.music_radio.MusicRadioFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.configRepository = (com.renleria.tntclub.domain.config.ConfigRepository) scope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
    // The presenter's factory targets the root scope and is marked singleton, so each fragment
    // gets the same shared presenter.
    target.musicRadioPresenter = (com.renleria.tntclub.screens.music_radio.MusicRadioPresenter) scope.getInstance(com.renleria.tntclub.screens.music_radio.MusicRadioPresenter.class);
  }
}
