/*
 * Toothpick member injector that fills the feedLikeHandler field of a VideoProjectVH with the
 * FeedLikeHandler instance that the given scope supplies.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.delegate;

import com.renleria.tntclub.screens.feed.FeedLikeHandler;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VideoProjectVH__MemberInjector implements MemberInjector<VideoProjectVH> {
  @Override public void inject(VideoProjectVH target, Scope scope) {
    target.feedLikeHandler = scope.getInstance(FeedLikeHandler.class);
  }
}
