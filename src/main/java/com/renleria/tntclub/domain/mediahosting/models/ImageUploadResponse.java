package com.renleria.tntclub.domain.mediahosting.models;

/** An image uploaded to the media hosting, by its id. */
public class ImageUploadResponse {

    private String id;

    public String getId() {
        return id;
    }
}
