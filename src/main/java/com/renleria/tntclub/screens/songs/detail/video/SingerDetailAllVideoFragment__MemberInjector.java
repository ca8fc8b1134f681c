/*
 * Fills the singer fragment's injected fields from a Toothpick scope. It first delegates to the
 * star fragment's injector for the inherited fields, then resolves its own presenter.
 */
package com.renleria.tntclub.screens.songs.detail.video;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SingerDetailAllVideoFragment__MemberInjector implements MemberInjector<com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoFragment> {
  private MemberInjector<com.renleria.tntclub.screens.stars.detail.video_all.StarDetailAllVideoFragment> superMemberInjector = new com.renleria.tntclub.screens.stars.detail.video_all.StarDetailAllVideoFragment__MemberInjector();

  @Override
  public void inject(com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoFragment target, Scope scope) {
    // Parent fields are injected first, so the subclass step works on an already injected base.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoPresenter.class);
  }
}
