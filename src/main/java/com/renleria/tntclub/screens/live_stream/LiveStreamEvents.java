package com.renleria.tntclub.screens.live_stream;

import com.renleria.tntclub.domain.live_stream.models.LiveStreamListVideo;

/**
 * EventBus messages of the live broadcasts list.
 */
public final class LiveStreamEvents {

    private LiveStreamEvents() {
    }

    /** A broadcast of the list was picked. */
    public static final class OnVideoClickEvent {
        private final LiveStreamListVideo video;

        public OnVideoClickEvent(LiveStreamListVideo video) {
            this.video = video;
        }

        public LiveStreamListVideo getVideo() {
            return video;
        }
    }
}
