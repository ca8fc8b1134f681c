package com.renleria.tntclub.domain.live_stream.models;

import java.util.List;

/** The live broadcasts list: the current or coming one in the header, then the past ones. */
public class LiveStreamListResponse {

    private LiveStreamListVideo header;
    private List<LiveStreamListVideo> videos;

    public LiveStreamListVideo getHeader() {
        return header;
    }

    public List<LiveStreamListVideo> getVideos() {
        return videos;
    }
}
