package com.renleria.tntclub.screens.feed.feed_repository.model;

/**
 * Like count of one post and whether the current user liked it.
 */
public class MainFeedLikeInfo {

    protected String postId;
    protected int count;
    protected boolean liked;

    public String getPostId() {
        return postId;
    }

    public int getCount() {
        return count;
    }

    public boolean isLiked() {
        return liked;
    }
}
