/*
 * Builds the singer all-video presenter for Toothpick. createInstance resolves a StarsRepository
 * and a SongsRepository from the scope, passes both to the constructor, then runs member injection
 * on the result. The target scope is the one passed in and every annotation flag is false, so each
 * request yields a new presenter.
 */
package com.renleria.tntclub.screens.songs.detail.video;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SingerDetailAllVideoPresenter__Factory implements Factory<com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoPresenter> {
  private MemberInjector<com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoPresenter> memberInjector = new com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoPresenter__MemberInjector();

  @Override public com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoPresenter createInstance(Scope scope) {
    Scope toothpickparentscope = getTargetScope(scope);
    // Both repositories are resolved before construction because the constructor requires them as
    // arguments.
    com.renleria.tntclub.screens.stars.core.repository.StarsRepository starsRepository = toothpickparentscope.getInstance(com.renleria.tntclub.screens.stars.core.repository.StarsRepository.class);
    com.renleria.tntclub.screens.songs.core.SongsRepository songsRepository = toothpickparentscope.getInstance(com.renleria.tntclub.screens.songs.core.SongsRepository.class);
    com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoPresenter singerDetailAllVideoPresenter = new com.renleria.tntclub.screens.songs.detail.video.SingerDetailAllVideoPresenter(starsRepository, songsRepository);
    // Member injection then assigns the songsRepository field from the same scope. That field ends
    // up holding whatever the scope returns at this point, whatever the constructor did with its
    // argument.
    memberInjector.inject(singerDetailAllVideoPresenter, toothpickparentscope);
    return singerDetailAllVideoPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
