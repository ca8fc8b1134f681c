package com.renleria.tntclub.screens.comedy_radio;

/**
 * EventBus messages of the humour radio: the presenter's playing flag and the playing track.
 */
public final class ComedyRadioEvents {

    private ComedyRadioEvents() {
    }

    /**
     * Snapshot of the presenter's playing flag, posted on EventBus each time that flag changes.
     */
    public static final class SetRadioTurnedEvent {
        private boolean isTurnedOn;

        public SetRadioTurnedEvent(boolean isTurnedOn) {
            this.isTurnedOn = isTurnedOn;
        }

        public final boolean isTurnedOn() {
            return isTurnedOn;
        }
    }

    /**
     * The last known track title and cover; either may be null before the first answer.
     */
    public static final class SetSongInfoEvent {
        private final String songName;
        private final String imageUrl;

        public SetSongInfoEvent(String songName, String imageUrl) {
            this.songName = songName;
            this.imageUrl = imageUrl;
        }

        public String getSongName() {
            return songName;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
