/*
 * Fills the injected fields of a VideoProjectSearchActivity. BaseActivity's members are filled
 * first through their own injector, and then the presenter is taken from the scope.
 */
package com.renleria.tntclub.screens.video.presentation.search;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VideoProjectSearchActivity__MemberInjector implements MemberInjector<VideoProjectSearchActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(VideoProjectSearchActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(VideoProjectSearchPresenter.class);
  }
}
