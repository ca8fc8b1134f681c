/*
 * Builds FeedVideoDetailActivity objects for Toothpick by calling the no-argument constructor and
 * then handing the new activity to the member injector, which fills its fields from the requesting
 * scope. Every annotation flag is false, so each request yields a fresh, unscoped instance.
 */
package com.renleria.tntclub.screens.feed.detail_video;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedVideoDetailActivity__Factory implements Factory<FeedVideoDetailActivity> {

  private MemberInjector<FeedVideoDetailActivity> memberInjector = new FeedVideoDetailActivity__MemberInjector();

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

  @Override public FeedVideoDetailActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FeedVideoDetailActivity feedVideoDetailActivity = new FeedVideoDetailActivity();
    // Fields are set after construction because they are filled by field injection, and the scope
    // used is the caller's own, as getTargetScope returns it unchanged.
    memberInjector.inject(feedVideoDetailActivity, targetScope);
    return feedVideoDetailActivity;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
