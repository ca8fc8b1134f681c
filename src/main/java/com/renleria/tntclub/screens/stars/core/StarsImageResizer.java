package com.renleria.tntclub.screens.stars.core;

import android.content.res.Resources;

import com.renleria.tntclub.base.ui.BaseImageResizer;

/**
 * Media hosting URLs of the stars' avatars and media.
 */
public final class StarsImageResizer extends BaseImageResizer {
    private static final String PERSON = "person";

    private StarsImageResizer() {
    }

    /** The avatar side in the star lists: 72dp. */
    public static int getListAvatarSize() {
        return (int) (72 * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The avatar at the size step that covers the given side; an avatar that is a URL is kept. */
    public static String getAvatarIcon(String avatar, int size) {
        return getMediaImage(avatar, size);
    }

    /** An image of a star's photo or video at the size step that covers the given width. */
    public static String getMediaImage(String imageId, int width) {
        if (imageId == null || imageId.contains("://")) {
            return imageId;
        }
        return getUrl(PERSON, imageId, getResizeForWidth(width), 0);
    }
}
