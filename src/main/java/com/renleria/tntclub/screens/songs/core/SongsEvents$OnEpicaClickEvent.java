package com.renleria.tntclub.screens.songs.core;

/**
 * Has no fields, so only the event's type signals the click.
 */
public final class SongsEvents$OnEpicaClickEvent {

    public SongsEvents$OnEpicaClickEvent() {
    }
}
