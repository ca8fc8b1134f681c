/*
 * Data model for one attachment of a feed post, either an image or a video. Image fields are its
 * URL, pixel size, aspect ratio and a base64 value. Video fields are the embedded and direct URLs
 * plus several string fields about the video. isVideo tests the type string, and getYoutubeId
 * pulls a YouTube id out of embeddedVideo and caches it. The no-argument constructor and the
 * non-public fields are what MainFeedAttachment$$Parcelable relies on to copy an instance.
 */
package com.renleria.tntclub.screens.feed.feed_repository.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.parceler.Parcel;

@Parcel
public class MainFeedAttachment {


    /**
     * Compared against type in isVideo.
     */
    private static final String VIDEO_TYPE = "video";

    protected float aspectRatio;
    protected String base64;
    protected String directVideo;
    protected String image;
    protected int imageHeight;
    protected int imageWidth;
    protected String embeddedVideo;
    protected String type;
    private boolean umaOnly;
    private String umaShowId;
    private String videoUmaTrackId;
    private String plugUrl;
    private String umaContentType;
    protected String videoId;
    protected boolean simpleWebViewVideo;
    private String videoType;

    public MainFeedAttachment(String image, float aspectRatio, String type, String embeddedVideo) {
        this.image = image;
        this.aspectRatio = aspectRatio;
        this.type = type;
        this.embeddedVideo = embeddedVideo;
    }

    /**
     * Needed by MainFeedAttachment$$Parcelable.read, which creates an empty instance and then
     * fills its fields.
     */
    public MainFeedAttachment() {
    }

    public MainFeedAttachment(String image, float aspectRatio, String base64) {
        this.image = image;
        this.aspectRatio = aspectRatio;
        this.base64 = base64;
    }

    private static final Pattern pattern =
            Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");

    /**
     * null means not worked out yet, and "" means worked out with no id found.
     */
    protected String youtubeId = null;

    public String getYoutubeId() {
        if (youtubeId == null) {
            // The regex runs only when embeddedVideo mentions "youtu"; any other URL falls through
            // to the empty result.
            if (embeddedVideo != null && embeddedVideo.contains("youtu")) {
                Matcher m = pattern.matcher(embeddedVideo);
                // find takes the first match, so when several prefixes appear, the earliest one
                // wins.
                if (m.find()) {
                    youtubeId = m.group();
                }
            }

            // Caching "" when there is no match keeps later calls from running the regex again,
            // and it means callers get an empty string rather than null.
            if (youtubeId == null) {
                youtubeId = "";
            }
        }

        return youtubeId;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public String getBase64() {
        return base64;
    }

    public String getDirectVideo() {
        return directVideo;
    }

    public String getEmbeddedVideo() {
        return embeddedVideo;
    }

    public String getImage() {
        return image;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public String getPlugUrl() {
        return plugUrl;
    }

    public String getType() {
        return type;
    }

    public String getUmaContentType() {
        return umaContentType;
    }

    public String getUmaShowId() {
        return umaShowId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getVideoUmaTrackId() {
        return videoUmaTrackId;
    }

    public boolean isSimpleWebViewVideo() {
        return simpleWebViewVideo;
    }

    public boolean isUmaOnly() {
        return umaOnly;
    }

    public boolean isVideo() {
        // The constant is on the left, so a null type gives false instead of an exception.
        return VIDEO_TYPE.equals(type);
    }

    /**
     * The setters for aspect ratio, image and size return this so they can be chained; the other
     * setters return nothing.
     */
    public MainFeedAttachment setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        return this;
    }

    public MainFeedAttachment setImage(String image) {
        this.image = image;
        return this;
    }

    public MainFeedAttachment setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
        return this;
    }

    public MainFeedAttachment setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
        return this;
    }

    public void setPlugUrl(String plugUrl) {
        this.plugUrl = plugUrl;
    }

    public void setSimpleWebViewVideo(boolean simpleWebViewVideo) {
        this.simpleWebViewVideo = simpleWebViewVideo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUmaContentType(String umaContentType) {
        this.umaContentType = umaContentType;
    }

    public void setUmaOnly(boolean umaOnly) {
        this.umaOnly = umaOnly;
    }

    public void setUmaShowId(String umaShowId) {
        this.umaShowId = umaShowId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setVideoUmaTrackId(String videoUmaTrackId) {
        this.videoUmaTrackId = videoUmaTrackId;
    }
}
