/*
 * Sets the service's presenter and config repository from the scope. The presenter resolves to the
 * singleton kept in the root scope and shared with the radio screen.
 */
package com.renleria.tntclub.screens.music_radio;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MusicRadioStreamService__MemberInjector implements MemberInjector<com.renleria.tntclub.screens.music_radio.MusicRadioStreamService> {
  @Override public void inject(com.renleria.tntclub.screens.music_radio.MusicRadioStreamService target, Scope scope) {
    target.presenter = (com.renleria.tntclub.screens.music_radio.MusicRadioPresenter) scope.getInstance(com.renleria.tntclub.screens.music_radio.MusicRadioPresenter.class);
    target.configRepository = (com.renleria.tntclub.domain.config.ConfigRepository) scope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
  }
}
