package com.renleria.tntclub.screens.feed;

import com.renleria.tntclub.base.ui.BaseImageResizer;

/**
 * Media hosting URLs of feed images. An image that is already a URL (the secret feed banner, video
 * previews) is kept; a protocol-relative one gets "https:".
 */
public class FeedImageResizer extends BaseImageResizer {

    private static final String FEED = "feed";

    public static String getFeedImage(String imageId, int width, boolean isVideo) {
        if (imageId == null || imageId.contains("://")) {
            return imageId;
        }
        if (imageId.startsWith("//")) {
            return "https:" + imageId;
        }
        return getUrl(FEED, imageId, getResizeForWidth(width), 0);
    }

    public static String getOriginalImage(String imageId) {
        return getFeedImage(imageId, getFullWidthResize(), false);
    }
}
