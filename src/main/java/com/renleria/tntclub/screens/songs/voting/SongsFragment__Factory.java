/*
 * Tells Toothpick how to make a song-voting fragment: it constructs the fragment with no
 * arguments, then fills its injected fields through the member injector using the scope passed in.
 * Every annotation flag returns false, so each request produces a new fragment and no scope
 * binding applies.
 */
package com.renleria.tntclub.screens.songs.voting;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SongsFragment__Factory implements Factory<com.renleria.tntclub.screens.songs.voting.SongsFragment> {
  private MemberInjector<com.renleria.tntclub.screens.songs.voting.SongsFragment> memberInjector = new com.renleria.tntclub.screens.songs.voting.SongsFragment__MemberInjector();

  @Override public com.renleria.tntclub.screens.songs.voting.SongsFragment createInstance(Scope scope) {
    Scope toothpickparentscope = getTargetScope(scope);
    com.renleria.tntclub.screens.songs.voting.SongsFragment songsFragment = new com.renleria.tntclub.screens.songs.voting.SongsFragment();
    // This step sets configRepository, redirectHandler and the base fragment's fields. The
    // presenter is created later by getPresenter.
    memberInjector.inject(songsFragment, toothpickparentscope);
    return songsFragment;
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
