package com.renleria.tntclub.domain.config.models;

/** The music radio and music video of the config: the video stream and the analytics names of both screens. */
public class TntMusicRadio {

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
}
