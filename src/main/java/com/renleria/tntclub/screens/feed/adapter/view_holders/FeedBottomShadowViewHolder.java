/*
 * Row holder that only inflates the bottom-shadow layout through BaseViewHolder; it binds no data
 * and keeps no state.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders;

import android.view.ViewGroup;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;

/**
 * The shadow that closes a post.
 */
public class FeedBottomShadowViewHolder extends BaseViewHolder {

    public FeedBottomShadowViewHolder(ViewGroup parent) {
        super(parent, R.layout.feed_bottom_shadow_view_holder);
    }
}
