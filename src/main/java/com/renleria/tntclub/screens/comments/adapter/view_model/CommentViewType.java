/*
 * The five kinds of row a comments list can distinguish.
 */
package com.renleria.tntclub.screens.comments.adapter.view_model;

public enum CommentViewType {
    COMMENT, COMMENT_LOADING, COMMENT_LOAD_MORE, EMPTY_COMMENTS, COMMENTS_LOADING_ERROR;
}
