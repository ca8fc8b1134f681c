package com.renleria.tntclub.screens.feed.detail.adapter;

import android.view.ViewGroup;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;

/**
 * "No comments yet" under a post without comments.
 */
public class FeedNoCommentViewHolder extends BaseViewHolder {

    public FeedNoCommentViewHolder(ViewGroup parent) {
        super(parent, R.layout.comment_no_comments_view_holder);
    }
}
