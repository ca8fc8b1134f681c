package com.renleria.tntclub.domain.live_stream.models;

import java.io.Serializable;

/** A live broadcast: "onair", "preview" or a past one, with its picture and start time. */
public class LiveStreamListVideo implements Serializable {

    private String id;
    private String title;
    private String image;
    private float imageAspectRatio;
    private long date;
    private String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public float getImageAspectRatio() {
        return imageAspectRatio;
    }

    /** Milliseconds. */
    public long getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
