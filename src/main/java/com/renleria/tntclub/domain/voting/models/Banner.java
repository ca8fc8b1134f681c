package com.renleria.tntclub.domain.voting.models;

/** A banner shown with a voting: its image, link and place ("top" or the end). */
public class Banner {

    private String image;
    private String url;
    private String position;
    private float aspectRatio;
    private String pixelUrl;
    private String gaEventName;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getPosition() {
        return position;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    /** Counted once each time the banner comes into view. */
    public String getPixelUrl() {
        return pixelUrl;
    }

    public String getGaEventName() {
        return gaEventName;
    }
}
