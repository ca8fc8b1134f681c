/*
 * Renders the error row of the star detail feed, turning the throwable held by its model into
 * connection-error text shown in one text view.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views.feed;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarDetailFeedErrorModel;
import com.renleria.tntclub.utils.TextUtils;

public class StarDetailFeedErrorViewHolder extends BaseViewHolder {

    @BindView(R.id.text_view) TextView textView;

    public StarDetailFeedErrorViewHolder(ViewGroup parent) {
        super(parent, R.layout.star_detail_feed_error_view_holder);
    }

    @Override
    public final void bind(Object baseModel) {
        // The cast throws ClassCastException if this holder is handed any other model type, so it
        // must only be created for feed error items.
        StarDetailFeedErrorModel model = (StarDetailFeedErrorModel) baseModel;
        super.bind(model);

        TextUtils.bindTextView(TextUtils.getConnectionError(model.getThrowable(), false), textView);
    }
}
