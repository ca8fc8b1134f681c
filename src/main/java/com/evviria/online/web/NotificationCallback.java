package com.evviria.online.web;

/**
 * Notifications raised from the page through JsInterface.
 */
public interface NotificationCallback {
    /**
     * notification callback
     * @param count
     */
    public void notificationAdded(int count, boolean isPlaylistOnline);
}
