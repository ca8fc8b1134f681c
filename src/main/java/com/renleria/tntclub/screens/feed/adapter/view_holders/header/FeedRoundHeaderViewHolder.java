/*
 * Feed row for a round header: it inflates the shared header layout and hands all drawing to
 * HeaderFeedView, passing the Glide helper given at construction to each bind; unbind hands
 * cleanup to the same view.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.header;

import android.view.ViewGroup;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.views.HeaderFeedView;

public class FeedRoundHeaderViewHolder extends BaseViewHolder {

    @BindView(R.id.header_feed_view)
    HeaderFeedView headerFeedView;

    private FeedGlideHelper feedGlideHelper;

    public FeedRoundHeaderViewHolder(ViewGroup parent, FeedGlideHelper feedGlideHelper, boolean forStars) {
        super(parent, R.layout.feed_header_view_holder);

        this.feedGlideHelper = feedGlideHelper;
        // Applied once at creation, not on each bind, so a holder built for stars keeps the
        // altered metrics every time it is recycled.
        if (forStars) {
            headerFeedView.changeMetricsForStars();
        }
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
