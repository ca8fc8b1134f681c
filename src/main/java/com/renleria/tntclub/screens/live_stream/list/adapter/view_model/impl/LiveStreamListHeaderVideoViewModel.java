/*
 * Wraps the broadcast shown at the top of the list as a HEADER_VIDEO row.
 */
package com.renleria.tntclub.screens.live_stream.list.adapter.view_model.impl;

import com.renleria.tntclub.domain.live_stream.models.LiveStreamListVideo;
import com.renleria.tntclub.screens.live_stream.list.adapter.view_model.BaseLiveStreamListViewModel;
import com.renleria.tntclub.screens.live_stream.list.adapter.view_model.ListViewType;

/** The broadcast on air or coming next, at the top of the list. */
public final class LiveStreamListHeaderVideoViewModel extends BaseLiveStreamListViewModel {
    private final LiveStreamListVideo headerModel;

    public LiveStreamListHeaderVideoViewModel(LiveStreamListVideo headerModel) {
        // The id is "header" plus the broadcast id, so id 42 gives "header42" and never matches
        // that broadcast's "previous42" row; headerModel must not be null, because its id is read
        // here.
        super("header" + headerModel.getId(), ListViewType.HEADER_VIDEO);
        this.headerModel = headerModel;
    }

    public LiveStreamListVideo getHeaderModel() {
        return headerModel;
    }
}
