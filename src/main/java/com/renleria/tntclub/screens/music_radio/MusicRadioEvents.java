package com.renleria.tntclub.screens.music_radio;

import com.renleria.tntclub.domain.music_radio.model.TrackInfoResponse;

/**
 * EventBus messages of the music radio: its on/off state and the playing track.
 */
public final class MusicRadioEvents {

    private MusicRadioEvents() {
    }

    /**
     * Event bus message carrying the radio's on/off state; the stream service refreshes its
     * notification when it arrives.
     */
    public static final class SetRadioTurnedEvent {
        private boolean isTurnedOn;

        public SetRadioTurnedEvent(boolean isTurnedOn) {
            this.isTurnedOn = isTurnedOn;
        }

        public boolean isTurnedOn() {
            return isTurnedOn;
        }
    }

    /**
     * The track info last loaded by the presenter.
     */
    public static final class SetMusicRadioInfo {
        private final TrackInfoResponse response;

        public SetMusicRadioInfo(TrackInfoResponse response) {
            this.response = response;
        }

        public TrackInfoResponse getResponse() {
            return response;
        }
    }
}
