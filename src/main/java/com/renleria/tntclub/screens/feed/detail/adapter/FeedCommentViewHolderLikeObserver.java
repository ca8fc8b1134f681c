/*
 * Subscriber for like requests that ignores every response. subscribeWith returns it, and the
 * holder keeps it as the Disposable for cancelling.
 */
package com.renleria.tntclub.screens.feed.detail.adapter;

import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.domain.likes.models.LikeActionResponse;

final class FeedCommentViewHolderLikeObserver extends AutoDisposable<LikeActionResponse> {
    FeedCommentViewHolderLikeObserver() {
    }

    @Override
    public void onNext(LikeActionResponse likeActionResponse) {
    }
}
