/*
 * Static helpers that read screen size, toolbar and status bar heights, and orientation through
 * the application context from TntApp. Callers pass no context, but every method except dpToPx
 * depends on TntApp supplying one. getDrawerWidth combines the screen width and toolbar height
 * with a preferred dimension to cap the drawer width.
 */
package com.renleria.tntclub.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.renleria.thtclub.R;
import com.renleria.tntclub.TntApp;

@Deprecated
public final class ViewUtils {

    /**
     * Returns the smaller of the drawer_width dimension and the screen width minus the toolbar
     * height. For example, a 1080 px screen with a 168 px toolbar gives 912, so an 840 px wish is
     * returned unchanged.
     */
    public static int getDrawerWidth() {
        int screenWidth = getScreenWidth();
        Context context = TntApp.getAppContext();

        int actionBarHeight = getActionBarHeight();

        int max = screenWidth - actionBarHeight;

        int wish = context.getResources().getDimensionPixelSize(R.dimen.drawer_width);

        if (max > wish) return wish;
        else return max;
    }

    private static Point getScreenSize() {
        WindowManager wm = (WindowManager) TntApp.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * getIdentifier returns 0 when the platform has no such dimension, which leaves the result at
     * 0.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = TntApp.getAppContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = TntApp.getAppContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Compares heights only, so 300 of 600 px visible gives 0.5. A view whose height is 0 yields
     * NaN or infinity from the float division.
     */
    public static float getViewVisibilityPersentage(View view) {
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        return r.height() / (float) view.getHeight();
    }

    /**
     * Uses the system display density and truncates the product, so 10 dp at density 2.625 becomes
     * 26 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getActionBarHeight() {
        return TntApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.toolbar_height);
    }

    public static int getCurrentOrientation() {
        return TntApp.getAppContext().getResources().getConfiguration().orientation;
    }

    public static int getScreenHeight() {
        return getScreenSize().y;
    }

    public static int getScreenWidth() {
        return getScreenSize().x;
    }

    public static boolean isLandscape() {
        return getCurrentOrientation() == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait() {
        return getCurrentOrientation() == Configuration.ORIENTATION_PORTRAIT;
    }

    /** A screen whose shorter side is at least 600 dp. */
    public static boolean isTablet() {
        return TntApp.getAppContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
