package com.renleria.tntclub.base.ui;

import com.renleria.tntclub.common.image_loader.MediahostingUrlProvider;
import android.content.res.Resources;

import toothpick.Toothpick;

/**
 * Image sizes asked from the media hosting: widths are rounded up to a few fixed steps, so that
 * the server and the image cache see few distinct sizes.
 */
public abstract class BaseImageResizer {

    private static final int[] SIZES = {120, 240, 320, 480, 640, 800, 960, 1280, 1600, 1920};

    public static int getResizeForWidth(int width) {
        for (int size : SIZES) {
            if (size >= width) return size;
        }
        return SIZES[SIZES.length - 1];
    }

    public static int getFullWidthResize() {
        return getResizeForWidth(Resources.getSystem().getDisplayMetrics().widthPixels);
    }

    /** The media hosting URL of image id in the given group; 0 leaves a side free. */
    public static String getUrl(String group, String id, int width, int height) {
        return Toothpick.openScope("ApplicationScope").getInstance(MediahostingUrlProvider.class)
                .createUrlById(id, group, width, height);
    }
}
