/*
 * Creates FeedDetailActivity instances for Toothpick. It builds the activity with the no-argument
 * constructor, then fills its injected fields from the scope through
 * FeedDetailActivity__MemberInjector. The activity is tied to no particular scope and is neither
 * singleton nor releasable, so each call builds a new instance and uses the caller's scope as is.
 */
package com.renleria.tntclub.screens.feed.detail;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for {@link FeedDetailActivity}. */
public final class FeedDetailActivity__Factory implements Factory<FeedDetailActivity> {
  private MemberInjector<FeedDetailActivity> memberInjector = new FeedDetailActivity__MemberInjector();

  @Override
  public FeedDetailActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FeedDetailActivity target = new FeedDetailActivity();
    memberInjector.inject(target, targetScope);
    return target;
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
