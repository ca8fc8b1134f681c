/*
 * Sets the presenter's songsRepository field from the given scope. There is no parent injector, so
 * this one field is the only one set.
 */
package com.renleria.tntclub.screens.songs.detail.video;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SingerDetailAllVideoPresenter__MemberInjector implements MemberInjector<com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoPresenter> {

  @Override
  public void inject(com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoPresenter target, Scope scope) {
    target.songsRepository = scope.getInstance(com.renleria.tntclub.screens.songs.core.SongsRepository.class);
  }
}
