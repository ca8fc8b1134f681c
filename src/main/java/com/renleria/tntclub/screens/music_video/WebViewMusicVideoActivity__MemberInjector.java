/*
 * Fills WebViewMusicVideoActivity's ConfigRepository from a Toothpick scope, after the
 * BaseActivity injector has set the inherited members.
 */
package com.renleria.tntclub.screens.music_video;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;
import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WebViewMusicVideoActivity__MemberInjector implements MemberInjector<WebViewMusicVideoActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(WebViewMusicVideoActivity target, Scope scope) {
    // The base injector gets the same scope, so inherited fields and configRepository come from
    // one scope.
    superMemberInjector.inject(target, scope);
    target.configRepository = scope.getInstance(ConfigRepository.class);
  }

}
