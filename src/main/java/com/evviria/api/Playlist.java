/*
 * Playlist data; isLive compares type with LIVE, and RECORD names the other type.
 */
package com.evviria.api;

public class Playlist {
    public static final String RECORD = "normal";
    public static final String LIVE = "online";

    public String title;
    public int id;
    public String type;

    public int eventId;

    public boolean isLive() {
        return type.equals(LIVE);
    }
}
