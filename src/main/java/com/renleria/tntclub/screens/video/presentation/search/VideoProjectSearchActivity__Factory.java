/*
 * Toothpick factory that creates a VideoProjectSearchActivity with its no-argument constructor and
 * then fills its injected fields from the scope it is given, which getTargetScope returns
 * unchanged. Every annotation query returns false, so the factory marks the activity as neither
 * scoped, singleton nor releasable.
 */
package com.renleria.tntclub.screens.video.presentation.search;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VideoProjectSearchActivity__Factory implements Factory<VideoProjectSearchActivity> {
  private MemberInjector<VideoProjectSearchActivity> memberInjector = new VideoProjectSearchActivity__MemberInjector();

  @Override public VideoProjectSearchActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VideoProjectSearchActivity videoProjectSearchActivity = new VideoProjectSearchActivity();
    // Injection runs after construction, so the presenter field is still null while the
    // constructor runs.
    memberInjector.inject(videoProjectSearchActivity, targetScope);
    return videoProjectSearchActivity;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
