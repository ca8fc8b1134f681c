package com.renleria.tntclub.screens.feed.feed_repository.model;

/**
 * A page of the feed: the posts, and beside them the comment counts, likes and quizzes of those
 * posts by post id (FeedRepository.getMainFeed merges them into the posts).
 */
public class MainFeedResponse {

    protected MainFeedPost[] posts;
    protected MainFeedCommentInfo[] comments;
    protected MainFeedLikeInfo[] likes;
    protected MainFeedQuizInfo[] quizzes;

    public MainFeedPost[] getPosts() {
        return posts;
    }

    public MainFeedCommentInfo[] getComments() {
        return comments;
    }

    public MainFeedLikeInfo[] getLikes() {
        return likes;
    }

    public MainFeedQuizInfo[] getQuizzes() {
        return quizzes;
    }
}
