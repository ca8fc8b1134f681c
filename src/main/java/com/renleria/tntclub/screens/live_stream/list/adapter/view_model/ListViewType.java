package com.renleria.tntclub.screens.live_stream.list.adapter.view_model;

/** Row kinds of the live broadcasts list; the ordinals are the adapter's view types. */
public enum ListViewType {
    HEADER_VIDEO,
    HEADER_VIDEO_STUB,
    PREVIOUS_VIDEOS_HEADER,
    PREVIOUS_VIDEO
}
