/*
 * Read-only view of a menu entry's display, navigation, analytics and ad values; Menu implements
 * it and returns null for both tab positions.
 */
package com.renleria.tntclub.domain.config.models;

public interface MenuItem {

    String getAnalyticsName();

    String getDeepLink();

    String getIcon();

    String getNativeClass();

    String getPubnativeAdName();

    String getRedirectName();

    String getTitle();

    String getUrl();

    VideoPlayer getVideoPlayer();

    Integer getInTabsPosition();

    Integer getTabsPosition();

}
