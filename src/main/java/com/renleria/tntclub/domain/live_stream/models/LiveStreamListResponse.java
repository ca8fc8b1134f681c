package com.renleria.tntclub.domain.live_stream.models;

/** The live broadcasts list: the current or coming one in the header, then the past ones. */
public class LiveStreamListResponse {

    private LiveStreamListVideo header;
    private LiveStreamListVideo[] videos;

    public LiveStreamListVideo getHeader() {
        return header;
    }

    public LiveStreamListVideo[] getVideos() {
        return videos;
    }
}
