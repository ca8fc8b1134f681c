/*
 * Creates a VideoFragment for the Toothpick injector and fills its injected fields through
 * VideoFragment__MemberInjector, using the scope that requested it. No scope or singleton flag is
 * set, so each call returns a fresh fragment.
 */
package com.renleria.tntclub.screens.video.presentation;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VideoFragment__Factory implements Factory<VideoFragment> {
  @Override
  public VideoFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VideoFragment videoFragment = new VideoFragment();
    // Member injection runs before the fragment is returned, so callers receive it with its
    // presenter and other injected fields already set.
    memberInjector.inject(videoFragment, targetScope);
    return videoFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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

  private MemberInjector<VideoFragment> memberInjector = new VideoFragment__MemberInjector();
}
