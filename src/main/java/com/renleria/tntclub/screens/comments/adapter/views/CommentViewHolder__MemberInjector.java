/*
 * Fills CommentViewHolder's OpenWebViewMovementMethod and FeedLikeHandler fields from the given
 * Toothpick scope by direct assignment, so both fields must be non-private.
 */
package com.renleria.tntclub.screens.comments.adapter.views;

import com.renleria.tntclub.screens.feed.FeedLikeHandler;
import com.renleria.tntclub.ui.OpenWebViewMovementMethod;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CommentViewHolder__MemberInjector implements MemberInjector<CommentViewHolder> {

  @Override
  public void inject(CommentViewHolder target, Scope scope) {
    target.openWebViewMovementMethod = scope.getInstance(OpenWebViewMovementMethod.class);
    target.feedLikeHandler = scope.getInstance(FeedLikeHandler.class);

  }
}
