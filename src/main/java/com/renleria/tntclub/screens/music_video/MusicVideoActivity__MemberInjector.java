/*
 * Fills a MusicVideoActivity's fields from a Toothpick scope. The BaseActivity injector runs first
 * for inherited members, then the presenter and ConfigRepository are looked up in the same scope.
 */
package com.renleria.tntclub.screens.music_video;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;
import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MusicVideoActivity__MemberInjector implements MemberInjector<MusicVideoActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(MusicVideoActivity target, Scope scope) {
    // Base-class members are set before this class's own fields.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(MusicVideoPresenter.class);
    target.configRepository = scope.getInstance(ConfigRepository.class);
  }

}
