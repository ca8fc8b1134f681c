/*
 * Shows a post's footer on the detail layout by passing the bound item's API post to the
 * FooterFeedView inflated from feed_like_detail_footer_view_holder. Any item that is not a
 * BaseFeedViewModel makes the cast in bind throw.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.footer;

import android.view.ViewGroup;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.screens.feed.views.FooterFeedView;

public class FeedLikeDetailFooterViewHolder extends BaseViewHolder {
    @BindView(R.id.footer_feed_view)
    FooterFeedView footerFeedView;

    public FeedLikeDetailFooterViewHolder(ViewGroup parent) {
        super(parent, R.layout.feed_like_detail_footer_view_holder);
    }

    @Override
    public void bind(Object object) {
        BaseFeedViewModel feedPost = (BaseFeedViewModel) object;
        super.bind(feedPost);

        footerFeedView.bind(feedPost.getApiPost());
    }
}
