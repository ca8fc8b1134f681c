package com.renleria.tntclub.domain.likes.models;

/** The like count after a like or unlike. */
public class LikeActionResponse {

    private int count;

    public int getCount() {
        return count;
    }
}
