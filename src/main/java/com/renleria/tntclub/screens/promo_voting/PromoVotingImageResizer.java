/*
 * Turns image ids into sized URLs for voting icons and mobile banners through the base resizer's
 * getUrl.
 */
package com.renleria.tntclub.screens.promo_voting;

import com.renleria.tntclub.base.ui.BaseImageResizer;
import com.renleria.tntclub.utils.ViewUtils;

public class PromoVotingImageResizer extends BaseImageResizer {

    private static final String VOTING = "voting";
    private static final String BANNER = "mobilebanner";

    public static int getVotingIconSize() {
        // A quarter of the screen width, integer-divided: 1080 px gives 270 before being passed to
        // getResizeForWidth.
        return getResizeForWidth(ViewUtils.getScreenWidth() / 4);
    }

    public static String getVotingIcon(final String id) {
        return getUrl(VOTING, id, getVotingIconSize(), 0);
    }

    public static String getBanner(final String id) {
        return getUrl(BANNER, id, getFullWidthResize(), 0);
    }
}
