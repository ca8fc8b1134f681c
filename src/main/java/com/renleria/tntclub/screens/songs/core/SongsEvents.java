package com.renleria.tntclub.screens.songs.core;

/** EventBus events of the song contest screen. */
public final class SongsEvents {

    private SongsEvents() {
    }

/**
 * Has no fields, so only the event's type signals the click.
 */
public static final class OnEpicaClickEvent {

    public OnEpicaClickEvent() {
    }
}

    /** A singer's photo or name was clicked. */
    public static final class OnSingerClickEvent {
        private final long singerId;

        public OnSingerClickEvent(long singerId) {
            this.singerId = singerId;
        }

        public long getSingerId() {
            return singerId;
        }
    }
}
