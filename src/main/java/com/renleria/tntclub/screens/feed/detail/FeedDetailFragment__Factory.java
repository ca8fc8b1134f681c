/*
 * Toothpick factory that builds a FeedDetailFragment with its no-argument constructor and then
 * fills its injected fields from the given scope through FeedDetailFragment__MemberInjector. Every
 * annotation flag reports false, so nothing here marks the fragment as a singleton, releasable or
 * bound to a particular scope.
 */
package com.renleria.tntclub.screens.feed.detail;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedDetailFragment__Factory implements Factory<FeedDetailFragment> {
  private MemberInjector<FeedDetailFragment> memberInjector = new FeedDetailFragment__MemberInjector();

  @Override
  public FeedDetailFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FeedDetailFragment feedDetailFragment = new FeedDetailFragment();
    memberInjector.inject(feedDetailFragment, targetScope);
    return feedDetailFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The scope passed in is used unchanged as the injection scope.
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
}
