/*
 * Builds a FeedBackInteractor for Toothpick, taking its FeedBackRepository and
 * MediahostingRepository from the scope it is asked in. All the annotation flags are false, so the
 * instance is neither bound to a particular scope nor kept as a singleton.
 */
package com.renleria.tntclub.domain.feedback;

import com.renleria.tntclub.domain.mediahosting.MediahostingRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedBackInteractor__Factory implements Factory<FeedBackInteractor> {
  @Override public FeedBackInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new FeedBackInteractor(targetScope.getInstance(FeedBackRepository.class), targetScope.getInstance(MediahostingRepository.class));
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Returns the asking scope itself, so the dependencies are looked up from there.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
