/*
 * Wraps one past broadcast as a PREVIOUS_VIDEO row, with a last flag that can still change after
 * construction.
 */
package com.renleria.tntclub.screens.live_stream.list.adapter.view_model.impl;

import com.renleria.tntclub.domain.live_stream.models.LiveStreamListVideo;
import com.renleria.tntclub.screens.live_stream.list.adapter.view_model.BaseLiveStreamListViewModel;
import com.renleria.tntclub.screens.live_stream.list.adapter.view_model.ListViewType;

/** A past broadcast; the last one has no divider under it. */
public final class LiveStreamListPreviousVideoViewModel extends BaseLiveStreamListViewModel {
    private final LiveStreamListVideo video;
    /**
     * False until setLast(true) is called; nothing here keeps it to a single row.
     */
    private boolean last;

    public LiveStreamListPreviousVideoViewModel(LiveStreamListVideo video) {
        // The id is "previous" plus the video id, so id 42 gives "previous42".
        super("previous" + video.getId(), ListViewType.PREVIOUS_VIDEO);
        this.video = video;
    }

    public LiveStreamListVideo getVideo() {
        return video;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
