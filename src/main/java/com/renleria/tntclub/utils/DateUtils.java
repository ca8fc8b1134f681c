package com.renleria.tntclub.utils;

/** Date texts for cards and posts. */
public class DateUtils {

    /** "5 minutes ago"-style text for a time in milliseconds. */
    public String getTimeAgo(long timeMillis) {
        return TextUtils.getRelativeTimestampString(timeMillis);
    }
}
