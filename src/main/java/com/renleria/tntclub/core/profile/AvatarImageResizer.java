/*
 * Derives the avatar icon size by passing a quarter of the screen width to the inherited
 * width-based resize calculation.
 */
package com.renleria.tntclub.core.profile;

import com.renleria.tntclub.base.ui.BaseImageResizer;
import com.renleria.tntclub.utils.ViewUtils;

public final class AvatarImageResizer extends BaseImageResizer {

    public static int getAvatarIconSize() {
        // Integer division truncates, so a 1082-pixel screen width hands 270 to getResizeForWidth.
        return BaseImageResizer.getResizeForWidth(ViewUtils.getScreenWidth() / 4);
    }

}
