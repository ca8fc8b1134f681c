/*
 * Builds a FeedPhotoPagerAdapter for the Toothpick container by taking its PhotoClickListener from
 * the scope it is asked from and passing it to the constructor. The target scope is that same
 * scope. Every annotation query answers false, so the container sees no scope, singleton or
 * releasable marking on the adapter.
 */
package com.renleria.tntclub.screens.feed.adapter;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedPhotoPagerAdapter__Factory implements Factory<FeedPhotoPagerAdapter> {
  @Override
  @SuppressWarnings("unchecked")
  public FeedPhotoPagerAdapter createInstance(Scope scope) {
    // The listener is looked up in the scope returned here, which is the caller's own scope, so
    // the listener must be resolvable from it.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.screens.feed.PhotoClickListener photoClickListener = (com.renleria.tntclub.screens.feed.PhotoClickListener)targetScope.getInstance(com.renleria.tntclub.screens.feed.PhotoClickListener.class);
    FeedPhotoPagerAdapter feedPhotoPagerAdapter = new FeedPhotoPagerAdapter(photoClickListener);
    return feedPhotoPagerAdapter;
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
}
