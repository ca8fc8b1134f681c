/*
 * Builds the voting icon, header and banner URLs through BaseImageResizer.getUrl, under the
 * "voting" or "mobilebanner" group.
 */
package com.renleria.tntclub.screens.voting;

import com.renleria.tntclub.base.ui.BaseImageResizer;
import com.renleria.tntclub.utils.ViewUtils;

/** Media hosting URLs of the voting images, sized for the screen. */
public class VotingImageResizer extends BaseImageResizer {
    private static final String VOTING = "voting";
    private static final String BANNER = "mobilebanner";

    public static int getVotingIconSize() {
        // Example: a 1080px-wide screen passes 270 to getResizeForWidth.
        return getResizeForWidth(ViewUtils.getScreenWidth() / 4);
    }

    public static String getVotingIcon(final String id) {
        return getUrl(VOTING, id, getVotingIconSize(), 0);
    }

    public static String getVotingHeader(final String id) {
        return getUrl(VOTING, id, getFullWidthResize(), 0);
    }

    public static String getBanner(final String id) {
        return getUrl(BANNER, id, getFullWidthResize(), 0);
    }
}
