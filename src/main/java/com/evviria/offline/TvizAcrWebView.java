/*
 * Web view for a recorded playlist. It builds its page URL from the server settings, playlist id
 * and start shift, and later sends time updates to the page through JavaScript. urlComposed
 * controls updates: setNewTimeShift does nothing until composeUrl has run, and setPlaylist clears
 * the flag when the playlist changes.
 */
package com.evviria.offline;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.google.gson.Gson;
import com.evviria.api.Playlist;
import com.evviria.api.TimeEvent;
import com.evviria.online.web.JsInterface;
import com.evviria.online.web.NotificationCallback;
import com.evviria.online.web.TvizWebView;

public class TvizAcrWebView extends TvizWebView {
    private int mTimeShift;

    public TvizAcrWebView(Context context) {
        super(context);
    }

    public TvizAcrWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvizAcrWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPlaylist(Playlist playlist, int timeShift) {
        // The same playlist keeps its first start shift. A different one clears urlComposed, so
        // the next URL uses the new id and shift.
        if (!isPlaylistEqual(playlist.id)) {
            mPlaylist = playlist;

            mTimeShift = timeShift;
            urlComposed = false;
        }
    }

    @Override
    public void setNotificationCallback(NotificationCallback callback) {
        this.addJavascriptInterface(new JsInterface(callback, false), "_JsInterface");
    }

    public void setNewTimeShift(int newTimeShift) {
        if (urlComposed) {
            String time = new Gson().toJson(new TimeEvent(newTimeShift));
            // A shift of 42 becomes {"event":"time","time":42}, passed to
            // application.externalEvent in the page.
            this.loadUrl("javascript:application.externalEvent("+time+")");
        }
    }

    @Override
    protected String composeUrl() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(settings.webViewUrl.substring(0, settings.webViewUrl.indexOf("//") - 1))
                .encodedAuthority(settings.webViewUrl.substring(settings.webViewUrl.indexOf("//") + 2))
                .appendPath("ssw")
                .appendPath(String.valueOf(mPlaylist.id)).appendEncodedPath("")
                .appendQueryParameter("token", settings.userToken)
                .appendQueryParameter("from", "android")
                .appendQueryParameter("v", "1.0")
                .appendQueryParameter("sharing", settings.sharingMethod.getText())
                .appendQueryParameter("auth", settings.authMethod.getText())
                .appendQueryParameter("start", String.valueOf(mTimeShift));

        // Set after building, so later setNewTimeShift calls reach the page.
        urlComposed = true;
        return builder.toString();
    }
}
