/*
 * Wraps one CommentResponse as a list row that has no post. The divider and highlight flags are
 * plain fields with setters, and both are false until they are set.
 */
package com.renleria.tntclub.screens.feed.view_models.imp.comments;

import com.renleria.tntclub.screens.comments.repository.model.CommentResponse;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelType;

/**
 * A comment row of the post detail; its id is the comment id. animateSelectedBackground
 * highlights the comment once, when it was opened from a reply.
 */
public class FeedCommentModel extends BaseFeedViewModel {

    private CommentResponse commentResponse;
    private boolean showDivider;
    private boolean animateSelectedBackground;

    public FeedCommentModel(CommentResponse commentResponse) {
        // The base constructor turns the comment's id into the row's string id.
        super(FeedViewModelType.COMMENT, commentResponse.getId(), null);
        this.commentResponse = commentResponse;
    }

    public CommentResponse getCommentResponse() {
        return commentResponse;
    }

    /**
     * The row id is not updated here; it stays the id of the comment given to the constructor.
     */
    public void setCommentResponse(CommentResponse commentResponse) {
        this.commentResponse = commentResponse;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public boolean isAnimateSelectedBackground() {
        return animateSelectedBackground;
    }

    public void setAnimateSelectedBackground(boolean animateSelectedBackground) {
        this.animateSelectedBackground = animateSelectedBackground;
    }
}
