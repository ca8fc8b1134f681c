/*
 * Toothpick factory that builds FeedViewModelMapper through its no-argument constructor, so
 * injected mappers start with fromDetail false. Every annotation flag reports false and the target
 * scope is the caller's scope, so each request yields a new, unscoped instance.
 */
package com.renleria.tntclub.screens.feed.view_models;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedViewModelMapper__Factory implements Factory<FeedViewModelMapper> {
  @Override
  public FeedViewModelMapper createInstance(Scope scope) {
    return new FeedViewModelMapper();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
