/*
 * Supplies the Toothpick injector with a VideoApiWorker that wraps a VideoApi looked up from the
 * root scope. The scope and singleton flags make that worker one shared instance for the whole
 * scope tree.
 */
package com.renleria.tntclub.screens.video.data.api;

import toothpick.Factory;
import toothpick.Scope;

public final class VideoApiWorker__Factory implements Factory<VideoApiWorker> {
  @Override
  public VideoApiWorker createInstance(Scope scope) {
    // The VideoApi comes from the root scope, not the caller's, which matches where the worker
    // itself is held.
    com.renleria.tntclub.screens.video.data.api.VideoApi videoApi = getTargetScope(scope).getInstance(com.renleria.tntclub.screens.video.data.api.VideoApi.class);
    return new VideoApiWorker(videoApi);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
