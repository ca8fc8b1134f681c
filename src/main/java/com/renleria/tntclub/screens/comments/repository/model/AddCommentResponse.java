package com.renleria.tntclub.screens.comments.repository.model;

/**
 * Answer to adding, editing or deleting a comment: the comment id and the post's comment count.
 * A text (with its description) means the user is banned from commenting; a negative count means
 * comments are off.
 */
public class AddCommentResponse {

    protected String commentId;
    protected int count;
    protected String text;
    protected String description;

    public String getCommentId() {
        return commentId;
    }

    public int getCount() {
        return count;
    }

    public String getText() {
        return text;
    }

    public String getDescription() {
        return description;
    }
}
