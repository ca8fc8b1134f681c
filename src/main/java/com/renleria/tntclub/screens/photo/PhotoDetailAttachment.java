package com.renleria.tntclub.screens.photo;

/**
 * One photo of a photo gallery: its image id, the base64 preview shown while it loads, and its
 * width to height ratio.
 */
public class PhotoDetailAttachment {
    private String image;
    private String base64;
    private float aspectRatio;

    public String getImage() {
        return image;
    }

    public String getBase64() {
        return base64;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }
}
