package com.renleria.tntclub.screens.feed.feed_repository.model;

/**
 * All questions of a quiz with the user's answers, and its progress bar.
 */
public class MainFeedQuizDetailResponse {

    protected MainFeedQuizQuestion[] questions;
    protected int[] progressBar;

    public MainFeedQuizQuestion[] getQuestions() {
        return questions;
    }

    public int[] getProgressBar() {
        return progressBar;
    }
}
