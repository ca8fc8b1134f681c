package com.renleria.tntclub.screens.feed.feed_repository.model;

/**
 * Answer to a quiz answer: the id of the right option.
 */
public class MainFeedQuizAnswerResponse {

    protected long rightAnswerId;

    public long getRightAnswerId() {
        return rightAnswerId;
    }
}
