/*
 * Row for a comment list that could not be loaded. The message view is looked up once in the
 * constructor, and each bind turns the model's error into connection-error text.
 */
package com.renleria.tntclub.screens.feed.detail.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.view_models.imp.comments.FeedLoadingCommentsErrorModel;
import com.renleria.tntclub.utils.TextUtils;

/**
 * The error in place of comments that failed to load.
 */
public class FeedLoadingCommentsErrorViewHolder extends BaseViewHolder {

    private final TextView errorTextView;

    public FeedLoadingCommentsErrorViewHolder(ViewGroup parent) {
        super(parent, R.layout.comment_loading_error_view_holder);
        errorTextView = itemView.findViewById(R.id.comments_error_text_view);
    }

    @Override
    public void bind(Object model) {
        super.bind(model);
        // Because of the cast, only a FeedLoadingCommentsErrorModel may be bound here; any other
        // model throws ClassCastException.
        TextUtils.bindTextView(TextUtils.getConnectionError(((FeedLoadingCommentsErrorModel) model).getError(), true), errorTextView);
    }
}
