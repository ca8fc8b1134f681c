/*
 * Plain data holder for one feed post. Its protected fields are read and written directly by
 * MainFeedPost$$Parcelable in the same package, and its accessors and LikeableModel methods read
 * and set the like count and liked flag. The like state, comment count, text expansion and the
 * video flags change in place through setters, so every holder of the same object sees the update.
 * compareTo orders posts by date alone.
 */
package com.renleria.tntclub.screens.feed.feed_repository.model;

import com.renleria.tntclub.domain.config.models.VideoPlayer;

import org.parceler.Parcel;

/**
 * A feed post as the API sends it. Likes, comment counts and quizzes come beside the posts in
 * MainFeedResponse and are merged in by FeedRepository. Posts sort newest first, so a page sorted
 * with toSortedList ends with its oldest post, whose date asks for the next page.
 */
@Parcel
public class MainFeedPost implements LikeableModel, Comparable<MainFeedPost> {

    protected String id;
    protected String type;
    protected String text;
    protected long date;
    protected MainFeedHeader header;
    protected MainFeedAttachment[] attachments;
    /**
     * Boxed, so an absent count stays null rather than 0; callers of getAdditionalAttachmentsCount
     * must check for null before unboxing.
     */
    protected Integer additionalAttachmentsCount;
    protected String galleryType;
    protected String socialType;
    /**
     * voting and mainFeedQuizInfo may be null, and the parcel wrapper writes a -1 marker for each
     * null.
     */
    protected MainFeedVoting voting;
    protected MainFeedQuizInfo mainFeedQuizInfo;
    /**
     * A primitive long, so a post with no quiz id set holds 0, not null.
     */
    protected long quizId;
    protected String finalQuizText;
    protected int likeCount;
    protected boolean liked;
    protected int commentCount;
    protected boolean disableComments;
    protected long disableCommentsFrom;
    protected boolean disableLikes;
    protected boolean openPost;
    /**
     * Display state held on the post. It is parcelled with the post, so an expanded text stays
     * expanded after a rebuild.
     */
    protected boolean textExpanded;
    protected String buttonText;
    protected String buttonLink;
    protected String feedPixel;
    protected String postPixel;
    protected boolean videoPost;
    protected boolean megafonPost;
    protected String titleForMegafon;
    protected String durationForMegafon;
    protected String showId;
    /**
     * Set by the screen that opens the post from its menu item's setting; null means the post's
     * default (web view).
     */
    public VideoPlayer videoPlayer;

    /**
     * MainFeedPost$$Parcelable.read calls this no-argument constructor before filling the fields.
     */
    public MainFeedPost() {
    }

    @Override
    public int compareTo(MainFeedPost other) {
        // The arguments are swapped to sort descending. A post dated 200 compared with one dated
        // 100 gives Long.compare(100, 200) = -1, so the newer post comes first. Equal dates give
        // 0, which leaves their relative order to the sort used, and Long.compare avoids the
        // overflow that subtracting longs could cause.
        return Long.compare(other.date, date);
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public MainFeedHeader getHeader() {
        return header;
    }

    public void setHeader(MainFeedHeader header) {
        this.header = header;
    }

    /**
     * Returns the array itself, so changes a caller makes to it change this post too.
     */
    public MainFeedAttachment[] getAttachments() {
        return attachments;
    }

    public void setAttachments(MainFeedAttachment[] attachments) {
        this.attachments = attachments;
    }

    /**
     * May be null, unlike the primitive counts.
     */
    public Integer getAdditionalAttachmentsCount() {
        return additionalAttachmentsCount;
    }

    public String getGalleryType() {
        return galleryType;
    }

    public String getSocialType() {
        return socialType;
    }

    public MainFeedVoting getVoting() {
        return voting;
    }

    public void setVoting(MainFeedVoting voting) {
        this.voting = voting;
    }

    public MainFeedQuizInfo getMainFeedQuizInfo() {
        return mainFeedQuizInfo;
    }

    public void setMainFeedQuizInfo(MainFeedQuizInfo mainFeedQuizInfo) {
        this.mainFeedQuizInfo = mainFeedQuizInfo;
    }

    public long getQuizId() {
        return quizId;
    }

    public String getFinalQuizText() {
        return finalQuizText;
    }

    /**
     * The like count, the liked flag and their setters implement LikeableModel, so code working on
     * that interface can read and update them in place.
     */
    @Override
    public int getLikeCount() {
        return likeCount;
    }

    @Override
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLiked() {
        return liked;
    }

    @Override
    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    /**
     * FeedLikeHandler method codes: 0 likes a post, 1 unlikes it.
     */
    @Override
    public int getLikeMethod() {
        return 0;
    }

    @Override
    public int getDislikeMethod() {
        return 1;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isDisableComments() {
        return disableComments;
    }

    public long getDisableCommentsFrom() {
        return disableCommentsFrom;
    }

    public boolean isDisableLikes() {
        return disableLikes;
    }

    public boolean isOpenPost() {
        return openPost;
    }

    public boolean isTextExpanded() {
        return textExpanded;
    }

    public void setTextExpanded(boolean textExpanded) {
        this.textExpanded = textExpanded;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonLink() {
        return buttonLink;
    }

    public String getFeedPixel() {
        return feedPixel;
    }

    public String getPostPixel() {
        return postPixel;
    }

    public boolean isVideoPost() {
        return videoPost;
    }

    public void setVideoPost(boolean videoPost) {
        this.videoPost = videoPost;
    }

    public boolean isMegafonPost() {
        return megafonPost;
    }

    public void setMegafonPost(boolean megafonPost) {
        this.megafonPost = megafonPost;
    }

    public String getTitleForMegafon() {
        return titleForMegafon;
    }

    public void setTitleForMegafon(String titleForMegafon) {
        this.titleForMegafon = titleForMegafon;
    }

    public String getDurationForMegafon() {
        return durationForMegafon;
    }

    public void setDurationForMegafon(String durationForMegafon) {
        this.durationForMegafon = durationForMegafon;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }
}
