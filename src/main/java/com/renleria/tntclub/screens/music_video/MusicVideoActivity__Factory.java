/*
 * Creates a MusicVideoActivity for Toothpick. createInstance calls the no-argument constructor,
 * then passes the new object to MusicVideoActivity__MemberInjector, which fills its fields from
 * the scope. Every annotation flag returns false, so the factory asks for no scoping, singleton or
 * releasable handling.
 */
package com.renleria.tntclub.screens.music_video;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MusicVideoActivity__Factory implements Factory<MusicVideoActivity> {
  private MemberInjector<MusicVideoActivity> memberInjector = new MusicVideoActivity__MemberInjector();

  public MusicVideoActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MusicVideoActivity musicVideoActivity = new MusicVideoActivity();
    // Fields are injected before the activity is returned, so the caller receives it with its
    // presenter and config already set.
    memberInjector.inject(musicVideoActivity, targetScope);
    return musicVideoActivity;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
