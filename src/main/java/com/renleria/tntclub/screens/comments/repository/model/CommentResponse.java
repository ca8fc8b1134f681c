/*
 * Holds one comment of a post and lets the feed's like handling treat it as a LikeableModel. getId
 * returns the comment id. The like count and liked flag are read, and then written back, through
 * the interface methods. getLikeMethod and getDislikeMethod return the fixed codes 2 and 3 that
 * mark it as a comment. The setters let the comment's text, time, author and reply target be
 * changed in place on the same object.
 */
package com.renleria.tntclub.screens.comments.repository.model;

import com.renleria.tntclub.screens.feed.feed_repository.model.LikeableModel;

/**
 * A comment of a post. answeredCommentId and answeredUserName name the comment it replies to;
 * updateTime is in milliseconds. isMine marks the current user's comments, which they may edit
 * and delete.
 */
public class CommentResponse implements LikeableModel {

    protected String commentId;
    protected String text;
    protected long updateTime;
    protected CommentUser commentUser;
    protected String answeredCommentId;
    protected String answeredUserName;
    protected int likeCount;
    protected boolean liked;
    protected boolean mine;
    protected boolean reportedByMe;
    protected boolean moderatorComment;

    /**
     * getId and getCommentId return the same field, so the like handling and the comment screens
     * key a comment by one id.
     */
    @Override
    public String getId() {
        return commentId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public CommentUser getCommentUser() {
        return commentUser;
    }

    public void setCommentUser(CommentUser commentUser) {
        this.commentUser = commentUser;
    }

    public String getAnsweredCommentId() {
        return answeredCommentId;
    }

    public void setAnsweredCommentId(String answeredCommentId) {
        this.answeredCommentId = answeredCommentId;
    }

    public String getAnsweredUserName() {
        return answeredUserName;
    }

    public void setAnsweredUserName(String answeredUserName) {
        this.answeredUserName = answeredUserName;
    }

    @Override
    public int getLikeCount() {
        return likeCount;
    }

    @Override
    public void setLikeCount(int likeCount) {
        // Written back after a like or unlike, so the row can show the new count from this object
        // without reloading the page.
        this.likeCount = likeCount;
    }

    public boolean isLiked() {
        return liked;
    }

    @Override
    public void setLiked(boolean liked) {
        // Together with setLikeCount, this keeps the model in step after a like call; isLiked has
        // no @Override because it is not part of LikeableModel here.
        this.liked = liked;
    }

    /**
     * FeedLikeHandler method codes: 2 likes a comment, 3 unlikes it.
     */
    @Override
    public int getLikeMethod() {
        return 2;
    }

    @Override
    public int getDislikeMethod() {
        // Always 3; like getLikeMethod it is a constant, not a field, so every comment uses the
        // same pair of codes.
        return 3;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public boolean isReportedByMe() {
        return reportedByMe;
    }

    public void setReportedByMe(boolean reportedByMe) {
        // reportedByMe can be set locally, so a report can be reflected on the same object.
        this.reportedByMe = reportedByMe;
    }

    /**
     * moderatorComment has no setter in this class and keeps the value the object was built with.
     */
    public boolean isModeratorComment() {
        return moderatorComment;
    }
}
