package com.renleria.tntclub.screens.comments.repository.model;

import java.util.List;

/**
 * A page of comments, oldest first, with their likes; lastPage when no older comments are left.
 */
public class GetCommentsResponse {

    protected List<CommentResponse> comments;
    protected CommentLikeInfo[] likes;
    protected boolean lastPage;

    public List<CommentResponse> getComments() {
        return comments;
    }

    public CommentLikeInfo[] getLikes() {
        return likes;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
