/*
 * Receives a detected playlist id with its time shift, or an error message.
 */
package com.evviria.audiosearch;

public interface AudioSearchCallback {
    void onNewPlaylist(int idPlaylist, int timeShift);
    void onError(String errorMessage);
}
