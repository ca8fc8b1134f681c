package com.renleria.tntclub.screens.live_stream.list.adapter.view_model.impl;

import com.renleria.tntclub.screens.live_stream.list.adapter.view_model.BaseLiveStreamListViewModel;
import com.renleria.tntclub.screens.live_stream.list.adapter.view_model.ListViewType;

/** In place of the top broadcast when none is on air or coming. */
public final class LiveStreamListHeaderVideoStubViewModel extends BaseLiveStreamListViewModel {
    public LiveStreamListHeaderVideoStubViewModel() {
        super("headerStub", ListViewType.HEADER_VIDEO_STUB);
    }
}
