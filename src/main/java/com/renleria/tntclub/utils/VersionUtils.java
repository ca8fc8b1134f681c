/*
 * Reads the SDK level and release name from Build, and the device's total memory from
 * ActivityManager through the application context. getOsVersion turns a null release name into an
 * empty string. getTotalMemory falls back to 1024 when any exception is thrown.
 */
package com.renleria.tntclub.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;


/** Android version and device memory checks. */
public final class VersionUtils {

    private VersionUtils() {
    }

    public static boolean isOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    /** Total memory in MB; 1024 when it can't be read. */
    public static long getTotalMemory() {
        try {
            ActivityManager activityManager = (ActivityManager) TextUtils.appContext().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memInfo);
            // Dividing the bytes by 1024 × 1024 gives whole megabytes, rounded down. For example,
            // 3,221,225,472 bytes gives 3072.
            return memInfo.totalMem / (1024 * 1024);
        } catch (Exception e) {
            return 1024;
        }
    }
}
