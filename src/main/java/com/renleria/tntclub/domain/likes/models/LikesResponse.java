package com.renleria.tntclub.domain.likes.models;

/** The likes of an object. */
public class LikesResponse {

    private int count;

    public int getCount() {
        return count;
    }
}
