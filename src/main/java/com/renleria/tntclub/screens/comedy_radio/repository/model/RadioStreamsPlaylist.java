/*
 * Holds one radio stream entry, its URL and bitrate, exposed only through getters.
 */
package com.renleria.tntclub.screens.comedy_radio.repository.model;

public class RadioStreamsPlaylist {
    private String url;
    private int bitrate;

    public String getUrl() {
        return url;
    }

    public int getBitrate() {
        return bitrate;
    }
}
