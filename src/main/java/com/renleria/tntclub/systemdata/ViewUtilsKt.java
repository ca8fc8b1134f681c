package com.renleria.tntclub.systemdata;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

/** Screen size, orientation and unit conversions, from the injected window manager and resources. */
public class ViewUtilsKt {

    private final WindowManager windowManager;
    private final Resources resources;

    public ViewUtilsKt(WindowManager windowManager, Resources resources) {
        this.windowManager = windowManager;
        this.resources = resources;
    }

    /** Truncates: 3 dp at density 2.625 gives 7 px. */
    public int dpToPx(int dp) {
        return (int) (dp * resources.getDisplayMetrics().density);
    }

    public int dpToPx(float dp) {
        return (int) (dp * resources.getDisplayMetrics().density);
    }

    private Point getScreenSize() {
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }

    public int getScreenWidth() {
        return getScreenSize().x;
    }

    public int getScreenHeight() {
        return getScreenSize().y;
    }

    public boolean isPortrait() {
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** A screen whose shorter side is at least 600 dp. */
    public boolean isTablet() {
        return resources.getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The size voting avatars are loaded at: a quarter of the screen width. */
    public int getVotingAvatarOverrideSize() {
        return getScreenWidth() / 4;
    }
}
