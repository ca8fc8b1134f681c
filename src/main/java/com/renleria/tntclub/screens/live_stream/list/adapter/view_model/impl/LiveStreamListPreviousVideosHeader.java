/*
 * Marks where the past broadcasts begin, as a PREVIOUS_VIDEOS_HEADER row.
 */
package com.renleria.tntclub.screens.live_stream.list.adapter.view_model.impl;

import com.renleria.tntclub.screens.live_stream.list.adapter.view_model.BaseLiveStreamListViewModel;
import com.renleria.tntclub.screens.live_stream.list.adapter.view_model.ListViewType;

/** The title above the past broadcasts. */
public final class LiveStreamListPreviousVideosHeader extends BaseLiveStreamListViewModel {
    public LiveStreamListPreviousVideosHeader() {
        // Every instance gets the same fixed id, "previousHeader", with no broadcast id in it.
        super("previousHeader", ListViewType.PREVIOUS_VIDEOS_HEADER);
    }
}
