package com.galvadex.services;

/**
 * Answers of the audio search, on the main thread. An event id of 0 or less means nothing was
 * recognised.
 */
public interface AudioLocalSearchListener {
    void onDetectedId(int eventId, int timeShift);

    void onError(String message);

    void onAudioInitFailed();
}
