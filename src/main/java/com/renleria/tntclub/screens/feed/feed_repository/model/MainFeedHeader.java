/*
 * Holds a feed header's title, avatar image and header image. The no-argument constructor lets
 * MainFeedHeader$$Parcelable rebuild an instance, and the three-argument constructor takes title
 * first, then avatar, then header image.
 */
package com.renleria.tntclub.screens.feed.feed_repository.model;

import org.parceler.Parcel;

@Parcel
public class MainFeedHeader {

    protected String avatarImage;
    protected String headerImage;
    protected String title;

    public MainFeedHeader() {
    }

    public MainFeedHeader(String title, String avatarImage, String headerImage) {
        this.title = title;
        this.avatarImage = avatarImage;
        this.headerImage = headerImage;
    }

    public String getAvatar() {
        return avatarImage;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public String getTitle() {
        return title;
    }
}
