/*
 * Holds read-only banner data: image and aspect ratio, title, position, target and pixel URLs, and
 * an event name. Fields are protected with no setters, so values are assigned from outside, for
 * example directly by PromoBanner$$Parcelable.
 */
package com.renleria.tntclub.screens.promo_voting.repository.model;

import org.parceler.Parcel;

@Parcel
public class PromoBanner {

    protected float aspectRatio;
    protected String gaEventName;
    protected String image;
    protected String pixelUrl;
    protected String position;
    protected String title;
    protected String url;

    public float getAspectRatio() {
        return aspectRatio;
    }

    public String getGaEventName() {
        return gaEventName;
    }

    public String getImage() {
        return image;
    }

    public String getPixelUrl() {
        return pixelUrl;
    }

    public String getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

}
