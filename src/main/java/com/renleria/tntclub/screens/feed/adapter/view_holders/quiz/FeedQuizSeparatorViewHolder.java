/*
 * Passes the parent and the separator layout id to BaseViewHolder; the holder has no fields or
 * binding of its own.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.quiz;

import android.view.ViewGroup;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;

/**
 * The line between the questions of a quiz.
 */
public class FeedQuizSeparatorViewHolder extends BaseViewHolder {

    public FeedQuizSeparatorViewHolder(ViewGroup parent) {
        super(parent, R.layout.feed_quiz_separator_view_holder);
    }
}
