/*
 * Comment count for one post from the API, matched to posts by the postId string.
 */
package com.renleria.tntclub.screens.feed.feed_repository.model;

/**
 * Comment count of one post.
 */
public class MainFeedCommentInfo {

    protected String postId;
    protected int count;

    public String getPostId() {
        return postId;
    }

    public int getCount() {
        return count;
    }
}
