/*
 * Gives a MusicRadioUiView the presenter from the scope, the root-scoped singleton that the
 * fragment and stream service also use.
 */
package com.renleria.tntclub.screens.music_radio;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MusicRadioUiView__MemberInjector implements MemberInjector<com.renleria.tntclub.screens.music_radio.MusicRadioUiView> {
  @Override public void inject(com.renleria.tntclub.screens.music_radio.MusicRadioUiView target, Scope scope) {
    target.presenter = (com.renleria.tntclub.screens.music_radio.MusicRadioPresenter) scope.getInstance(com.renleria.tntclub.screens.music_radio.MusicRadioPresenter.class);
  }
}
