/*
 * Holds a radio streams response: a token plus an array of RadioStreamsPlaylist entries, both
 * exposed only through getters.
 */
package com.renleria.tntclub.screens.comedy_radio.repository.model;

public class RadioStreamsResult {
    private String token;
    private RadioStreamsPlaylist[] playlist;

    public String getToken() {
        return token;
    }

    public RadioStreamsPlaylist[] getPlaylist() {
        return playlist;
    }
}
