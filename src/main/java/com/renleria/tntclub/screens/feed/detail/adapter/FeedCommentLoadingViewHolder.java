package com.renleria.tntclub.screens.feed.detail.adapter;

import android.view.ViewGroup;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;

/**
 * The spinner shown while the first comments load.
 */
public class FeedCommentLoadingViewHolder extends BaseViewHolder {

    public FeedCommentLoadingViewHolder(ViewGroup parent) {
        super(parent, R.layout.comment_loading_view_holder);
    }
}
