package com.renleria.tntclub.screens.comments.repository.model;

/**
 * Author of a comment: display name and avatar image id.
 */
public class CommentUser {

    protected String displayName;
    protected String avatarId;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }
}
