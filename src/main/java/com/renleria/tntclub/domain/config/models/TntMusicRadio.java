package com.renleria.tntclub.domain.config.models;

/**
 * The music radio and music video of the config: the radio and video streams, the radio API
 * (base URL, track info and server time) and the analytics names of both screens.
 */
public class TntMusicRadio {

    private String baseUrl;

    private String radioStream;

    private String trackInfoUrl;

    private String serverTimeUrl;

    private String videoStreamUrl;

    private String videoAnalyticsName;

    private String radioAnalyticsName;

    public String getVideoStreamUrl() {
        return videoStreamUrl;
    }

    public String getVideoAnalyticsName() {
        return videoAnalyticsName;
    }

    public String getRadioAnalyticsName() {
        return radioAnalyticsName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getRadioStream() {
        return radioStream;
    }

    public String getTrackInfoUrl() {
        return trackInfoUrl;
    }

    public String getServerTimeUrl() {
        return serverTimeUrl;
    }
}
