/*
 * Holds the title row above the past broadcasts; it binds no data and only inflates its layout
 * into the parent.
 */
package com.renleria.tntclub.screens.live_stream.list.adapter.view;

import android.view.ViewGroup;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;

/** The title above the past broadcasts. */
public class LiveStreamListPreviousVideosHeaderViewHolder extends BaseViewHolder<Object> {
    public LiveStreamListPreviousVideosHeaderViewHolder(ViewGroup parent) {
        // BaseViewHolder builds the row from this layout and the parent.
        super(parent, R.layout.live_stream_list_previous_videos_header_view_holder);
    }
}
