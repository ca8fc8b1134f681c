package com.renleria.tntclub.screens.feed.feed_repository.model;

import org.parceler.Parcel;

/**
 * Quiz state of a feed post: the current question (null once all are answered), all questions
 * (in the detail screen) and the progress bar with one entry per question: 0 unanswered, 1 right,
 * -1 wrong. The counters are read from the progress bar, which the presenters update in place.
 */
@Parcel
public class MainFeedQuizInfo {

    protected long id;
    protected String postId;
    protected MainFeedQuizQuestion question;
    protected MainFeedQuizQuestion[] questions;
    protected int[] progressBar;

    public MainFeedQuizInfo() {
    }

    public long getId() {
        return id;
    }

    public String getPostId() {
        return postId;
    }

    public MainFeedQuizQuestion getQuestion() {
        return question;
    }

    public void setQuestion(MainFeedQuizQuestion question) {
        this.question = question;
    }

    public MainFeedQuizQuestion[] getQuestions() {
        return questions;
    }

    public void setQuestions(MainFeedQuizQuestion[] questions) {
        this.questions = questions;
    }

    public int[] getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(int[] progressBar) {
        this.progressBar = progressBar;
    }

    public int getTotalQuestionsCount() {
        return progressBar == null ? 0 : progressBar.length;
    }

    public int getTotalAnswersCount() {
        int count = 0;
        if (progressBar != null) {
            for (int rate : progressBar) {
                if (rate != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    public int getRightAnswersCount() {
        int count = 0;
        if (progressBar != null) {
            for (int rate : progressBar) {
                if (rate == 1) {
                    count++;
                }
            }
        }
        return count;
    }
}
