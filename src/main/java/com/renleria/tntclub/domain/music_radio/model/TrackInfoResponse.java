/*
 * Holds one track's artist, title, cover and next value, with read-only getters. The @Parcel mark
 * lets TrackInfoResponse$$Parcelable copy the protected fields directly, and toString prints all
 * four.
 */
package com.renleria.tntclub.domain.music_radio.model;

import org.parceler.Parcel;

@Parcel
public class TrackInfoResponse {

    protected String artist;
    protected String title;
    protected String cover;
    protected long next;

    public String getArtist() {
        return artist;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public long getNext() {
        return next;
    }

    @Override
    public String toString() {
        // Null strings print as null inside the quotes, and next prints as a plain number.
        return "TrackInfoResponse{" +
                "artist='" + artist + '\'' +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", next=" + next +
                '}';
    }
}
