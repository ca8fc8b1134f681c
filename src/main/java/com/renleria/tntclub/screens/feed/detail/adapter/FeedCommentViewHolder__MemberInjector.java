/*
 * Toothpick injector that fills the holder's two @Inject fields by looking each type up in the
 * given scope. The fields are package-visible, which is what lets this class assign them directly.
 */
package com.renleria.tntclub.screens.feed.detail.adapter;

import com.renleria.tntclub.screens.feed.FeedLikeHandler;
import com.renleria.tntclub.ui.OpenWebViewMovementMethod;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedCommentViewHolder__MemberInjector implements MemberInjector<FeedCommentViewHolder> {
    @Override
    public void inject(FeedCommentViewHolder target, Scope scope) {
        target.openWebViewMovementMethod = scope.getInstance(OpenWebViewMovementMethod.class);
        target.feedLikeHandler = scope.getInstance(FeedLikeHandler.class);
    }
}
