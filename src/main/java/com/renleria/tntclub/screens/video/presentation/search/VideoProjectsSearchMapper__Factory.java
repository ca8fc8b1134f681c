/*
 * Toothpick factory that builds a VideoProjectsSearchMapper with no dependencies and ignores the
 * scope. It reports no scope, singleton or releasable annotation, so the mapper is not tied to any
 * scope.
 */
package com.renleria.tntclub.screens.video.presentation.search;

import toothpick.Factory;
import toothpick.Scope;

public final class VideoProjectsSearchMapper__Factory implements Factory<VideoProjectsSearchMapper> {
  @Override public VideoProjectsSearchMapper createInstance(Scope scope) {
    return new VideoProjectsSearchMapper();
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
