// Stand-in for the Android-Image-Cropper library (not the library), written from the app's calls.
package com.theartofdev.edmodo.cropper;

/** Holds the crop window settings that the app passes to {@link CropImage.ActivityBuilder}. */
public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        ON
    }

    public enum CropShape {
        RECTANGLE
    }
}
