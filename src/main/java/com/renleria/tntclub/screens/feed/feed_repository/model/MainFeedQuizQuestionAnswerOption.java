package com.renleria.tntclub.screens.feed.feed_repository.model;

import org.parceler.Parcel;

/**
 * One answer of a quiz question. optionStatus is set on the client: 0 not chosen, 1 the right
 * answer, 2 the user's wrong answer.
 */
@Parcel
public class MainFeedQuizQuestionAnswerOption {

    protected long id;
    protected String text;
    protected int optionStatus;

    public MainFeedQuizQuestionAnswerOption() {
    }

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getOptionStatus() {
        return optionStatus;
    }

    public void setOptionStatus(int optionStatus) {
        this.optionStatus = optionStatus;
    }
}
