/*
 * Bridge exposed to page JavaScript, where each event call logs its text and reports one
 * notification to the callback.
 */
package com.evviria.online.web;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class JsInterface {

    NotificationCallback callback;
    boolean isPlaylistOnline;

    public JsInterface(NotificationCallback mContext, boolean isPlaylistOnline) {
        callback = mContext;
        this.isPlaylistOnline = isPlaylistOnline;
    }

    @JavascriptInterface
    public void android_sendevent(String text) {
        Log.d("JS EVENT ", text);
        // The count is always 1 per event, whatever the text holds.
        callback.notificationAdded(1, isPlaylistOnline);
    }

}
