/*
 * Feed row for a square header, built from the same layout as the round variant but without the
 * stars metric switch: bind casts the item to the feed view model, registers it with the base
 * holder and has HeaderFeedView render it with the injected Glide helper, while unbind lets that
 * view release its content.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.header;

import android.view.ViewGroup;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.views.HeaderFeedView;

public class FeedSquareHeaderViewHolder extends BaseViewHolder {

    @BindView(R.id.header_feed_view)
    HeaderFeedView headerFeedView;

    private FeedGlideHelper feedGlideHelper;

    public FeedSquareHeaderViewHolder(ViewGroup parent, FeedGlideHelper feedGlideHelper) {
        super(parent, R.layout.feed_header_view_holder);
        this.feedGlideHelper = feedGlideHelper;
    }

    @Override
    public final void bind(final Object data) {
        final BaseFeedViewModel baseFeedModel = (BaseFeedViewModel) data;
        super.bind(baseFeedModel);

        headerFeedView.bind(baseFeedModel, feedGlideHelper);
    }

    @Override
    public final void unbind() {
        headerFeedView.unbind();
    }

}
