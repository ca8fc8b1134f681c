package com.renleria.tntclub.screens.comments.repository.model;

/**
 * Like count of one comment and whether the current user liked it.
 */
public class CommentLikeInfo {

    protected String commentId;
    protected int count;
    protected boolean liked;

    public String getCommentId() {
        return commentId;
    }

    public int getCount() {
        return count;
    }

    public boolean isLiked() {
        return liked;
    }
}
