/*
 * Gives Toothpick a factory for FeedPersistWorker that calls its no-argument constructor directly,
 * with no member injection step.
 */
package com.renleria.tntclub.screens.feed.feed_repository;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedPersistWorker__Factory implements Factory<FeedPersistWorker> {

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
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

  @Override public FeedPersistWorker createInstance(Scope scope) {
    // Every annotation flag is false, so each request builds a new worker, and the constructor
    // needs nothing from the scope.
    FeedPersistWorker feedPersistWorker = new FeedPersistWorker();
    return feedPersistWorker;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
