/*
 * Builds FeedLikeHandler for Toothpick. It takes the registration, feed, comments and likes
 * repositories from the root scope and passes them to the constructor. It then runs the member
 * injector on the new object. The flags report a scope annotation and a singleton annotation and
 * no releasable or provides annotations, and the target scope is always the root.
 */
package com.renleria.tntclub.screens.feed;

import com.renleria.tntclub.domain.likes.LikesRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.comments.repository.CommentsRepository;
import com.renleria.tntclub.screens.feed.feed_repository.FeedRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedLikeHandler__Factory implements Factory<FeedLikeHandler> {
  private MemberInjector<FeedLikeHandler> memberInjector = new FeedLikeHandler__MemberInjector();

  @Override
  public FeedLikeHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Constructor arguments are resolved first and member injection runs afterwards, so injected
    // fields are not yet set while the constructor runs.
    FeedLikeHandler feedLikeHandler = new FeedLikeHandler(targetScope.getInstance(RegistrationRepository.class), targetScope.getInstance(FeedRepository.class), targetScope.getInstance(CommentsRepository.class), targetScope.getInstance(LikesRepository.class));
    memberInjector.inject(feedLikeHandler, targetScope);
    return feedLikeHandler;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Whatever scope asks, the instance is resolved in the root scope.
    return scope.getRootScope();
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
  public boolean hasReleasableAnnotation() {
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
}
