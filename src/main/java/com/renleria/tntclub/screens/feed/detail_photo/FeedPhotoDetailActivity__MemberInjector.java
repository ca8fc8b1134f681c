/*
 * Injects FeedPhotoDetailActivity's fields from a Toothpick scope: first BaseActivity's fields
 * through that class's own injector, then feedRepository and feedLikeHandler, each fetched by
 * class from the given scope.
 */
package com.renleria.tntclub.screens.feed.detail_photo;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;
import com.renleria.tntclub.screens.feed.FeedLikeHandler;
import com.renleria.tntclub.screens.feed.feed_repository.FeedRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FeedPhotoDetailActivity__MemberInjector implements MemberInjector<com.renleria.tntclub.screens.feed.detail_photo.FeedPhotoDetailActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(com.renleria.tntclub.screens.feed.detail_photo.FeedPhotoDetailActivity target, Scope scope) {
    // The superclass fields are set first, so they are in place before this class's own two
    // fields.
    this.superMemberInjector.inject(target, scope);

    target.feedRepository = scope.getInstance(FeedRepository.class);
    target.feedLikeHandler = scope.getInstance(FeedLikeHandler.class);
  }
}
