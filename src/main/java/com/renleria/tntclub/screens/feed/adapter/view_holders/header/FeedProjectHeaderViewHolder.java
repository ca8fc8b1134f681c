/*
 * Feed row showing a project post's header image: bind casts the item to the feed view model,
 * passes it to the base holder, then loads the header image into the bound image view; unbind
 * clears that image request through the shared Glide helper singleton.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.header;

import android.view.ViewGroup;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.feed.FeedGlideHelper;
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel;
import com.renleria.tntclub.ui.TntProjectImageView;

public class FeedProjectHeaderViewHolder extends BaseViewHolder {

    @BindView(R.id.header_image_view)
    TntProjectImageView headerImageView;

    public FeedProjectHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.feed_project_header_view_holder);
    }

    @Override
    public final void bind(final Object data) {
        final BaseFeedViewModel baseFeedModel = (BaseFeedViewModel) data;
        super.bind(baseFeedModel);

        // Precondition: getApiPost() and getHeader() both return non-null values for this row
        // type.
        headerImageView.bind(baseFeedModel.getApiPost().getHeader().getHeaderImage(), "feedpostheader");
    }

    @Override
    public final void unbind() {
        FeedGlideHelper.getInstance().getGlideRequests().clear(headerImageView);
    }

}
