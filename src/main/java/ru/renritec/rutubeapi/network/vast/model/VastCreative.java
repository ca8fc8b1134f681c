/*
 * Maps a VAST Creative onto plain fields with Simple XML: each @Path reaches into the Linear
 * element, so a Creative without Linear leaves every field at its start value.
 * parseDurationToSeconds turns the Duration text into whole seconds.
 */
package ru.renritec.rutubeapi.network.vast.model;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/** A Creative with its Linear part: duration, media files, tracking events, clicks and ad parameters. */
@Root(strict = false)
public class VastCreative {

    /**
     * Read from Creative/Linear/Duration; null when Linear or Duration is absent.
     */
    @Element(name = "Duration", required = false)
    @Path("Linear")
    public String duration;

    @Element(name = "AdParameters", required = false, data = true)
    @Path("Linear")
    public String adParameters;

    /**
     * Inline list: each MediaFile child of Linear/MediaFiles becomes one entry; the field starts
     * as an empty list.
     */
    @ElementList(entry = "MediaFile", inline = true, required = false)
    @Path("Linear/MediaFiles")
    public List<VastMediaFile> mediaFiles = new ArrayList<>();

    @ElementList(entry = "Tracking", inline = true, required = false)
    @Path("Linear/TrackingEvents")
    public List<VastTracking> trackingEvents = new ArrayList<>();

    /**
     * ClickThrough and ClickTracking come from the same VideoClicks element and are told apart
     * only by entry name.
     */
    @ElementList(entry = "ClickThrough", inline = true, required = false)
    @Path("Linear/VideoClicks")
    public List<String> clickThrough = new ArrayList<>();

    @ElementList(entry = "ClickTracking", inline = true, required = false)
    @Path("Linear/VideoClicks")
    public List<String> clickTracking = new ArrayList<>();

    /** "HH:MM:SS" or "HH:MM:SS.mmm" in seconds; null when there is no readable duration. */
    public Long parseDurationToSeconds() {
        if (duration == null) return null;
        try {
            // Each colon-separated part is a base-60 digit: "00:01:30.500" gives 0, then 0*60+1 =
            // 1, then 1*60+30 = 90. The cast drops the fraction of each part, and fewer parts also
            // work ("90" gives 90).
            String[] parts = duration.trim().split(":");
            long seconds = 0;
            for (String part : parts) {
                seconds = seconds * 60 + (long) Double.parseDouble(part);
            }
            return seconds;
        } catch (Exception e) {
            return null;
        }
    }
}
