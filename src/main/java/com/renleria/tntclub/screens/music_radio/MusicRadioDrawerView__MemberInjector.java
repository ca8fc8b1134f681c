/*
 * Fills the drawer view's presenter and text helper fields from a Toothpick scope, so the view has
 * to be injected before it uses either field.
 */
package com.renleria.tntclub.screens.music_radio;

import com.renleria.tntclub.common.TextUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MusicRadioDrawerView__MemberInjector implements MemberInjector<MusicRadioDrawerView> {
  @Override public void inject(MusicRadioDrawerView target, Scope scope) {
    target.presenter = scope.getInstance(MusicRadioPresenter.class);
    target.textUtils = scope.getInstance(TextUtils.class);
  }
}
