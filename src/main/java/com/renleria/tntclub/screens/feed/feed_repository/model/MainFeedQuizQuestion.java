/*
 * Holds one quiz question as read from the feed data, with its answer options and attachments.
 * Every field has a getter, and only userAnswer and rightAnswerId have setters, so recording an
 * answer changes this instance in place.
 */
package com.renleria.tntclub.screens.feed.feed_repository.model;

import org.parceler.Parcel;

/**
 * A quiz question; position is 1-based. userAnswer and rightAnswerId are 0 until the question is
 * answered.
 */
@Parcel
public class MainFeedQuizQuestion {

    protected long id;
    protected int position;
    protected String text;
    protected MainFeedQuizQuestionAnswerOption[] answers;
    protected MainFeedAttachment[] attachments;
    protected long userAnswer;
    protected long rightAnswerId;

    public MainFeedQuizQuestion() {
    }

    public long getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public MainFeedQuizQuestionAnswerOption[] getAnswers() {
        return answers;
    }

    public MainFeedAttachment[] getAttachments() {
        return attachments;
    }

    public long getUserAnswer() {
        return userAnswer;
    }

    /**
     * Setting a nonzero value here marks the question as answered for any code that tests
     * userAnswer against 0.
     */
    public void setUserAnswer(long userAnswer) {
        this.userAnswer = userAnswer;
    }

    public long getRightAnswerId() {
        return rightAnswerId;
    }

    public void setRightAnswerId(long rightAnswerId) {
        this.rightAnswerId = rightAnswerId;
    }
}
