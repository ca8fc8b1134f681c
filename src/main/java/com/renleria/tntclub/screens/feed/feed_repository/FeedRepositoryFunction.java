/*
 * A Function that copies the like count, liked flag, comment count and voting from the captured
 * post onto the api post of the view model it receives. It then returns that same view model, so a
 * stream of view models can be refreshed from fresh post data.
 */
package com.renleria.tntclub.screens.feed.feed_repository;

import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost;

import io.reactivex.functions.Function;

public final class FeedRepositoryFunction implements Function {
    /**
     * Has no effect on the result: the switch has only a default branch.
     */
    public final int classId;
    /**
     * Must be a MainFeedPost and obj a BaseFeedViewModel, or apply throws ClassCastException.
     */
    public final Object post;

    public FeedRepositoryFunction(Object post, int classId) {
        this.classId = classId;
        this.post = post;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.classId) {
            default:
                MainFeedPost post = (MainFeedPost) this.post;
                BaseFeedViewModel baseFeedViewModel = (BaseFeedViewModel) obj;
                baseFeedViewModel.getApiPost().setLikeCount(post.getLikeCount());
                baseFeedViewModel.getApiPost().setLiked(post.isLiked());
                baseFeedViewModel.getApiPost().setCommentCount(post.getCommentCount());
                baseFeedViewModel.getApiPost().setVoting(post.getVoting());
                return baseFeedViewModel;
        }
    }
}
