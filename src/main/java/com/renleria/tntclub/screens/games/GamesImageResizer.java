/*
 * Builds image URLs for the games group, sizing icons from the current screen width and
 * orientation.
 */
package com.renleria.tntclub.screens.games;

import com.renleria.tntclub.base.ui.BaseImageResizer;
import com.renleria.tntclub.utils.ViewUtils;

public class GamesImageResizer extends BaseImageResizer {

    private static final String GAMES_GROUP = "games";

    public static String getGamesFullWidth(String image) {
        return GamesImageResizer.getUrl(GAMES_GROUP, image, GamesImageResizer.getFullWidthResize(), 0);
    }

    public static int getGamesIconSize() {
        // Example: a 1080 px wide portrait screen gives 540, while a landscape screen is divided
        // by four instead.
        int width = ViewUtils.getScreenWidth();
        width /= ViewUtils.isPortrait() ? 2 : 4;
        return BaseImageResizer.getResizeForWidth(width);
    }

    public static String getGamesIcon(String image) {
        int size = GamesImageResizer.getGamesIconSize();
        return GamesImageResizer.getUrl(GAMES_GROUP, image, size, size);
    }

}
