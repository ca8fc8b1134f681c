/*
 * Contract for a feed item whose like count and liked flag can be read and updated.
 */
package com.renleria.tntclub.screens.feed.feed_repository.model;

public interface LikeableModel {

    String getId();

    int getLikeCount();
    void setLikeCount(int count);

    void setLiked(boolean liked);

    int getLikeMethod();
    int getDislikeMethod();
}
