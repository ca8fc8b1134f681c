package com.evviria.online.web;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evviria.api.Playlist;
import com.evviria.online.ServerSettings;

/**
 * TvizWebView extension allow to get access from WebView to playlists API.
 * TvizWebView can compose URL from Playlist and ServerSettings, handle JavaScript calls
 * and open native or web social network dialogs.
 *
 * @see WebView
 */
public class TvizWebView extends WebView {

    /**
     * параметр запроса для очистки новых объектов
     */
    public static final String CLEAR_NEW_OBJECTS = "javascript:application.externalEvent({event: \"notification\"})";

    /**
     * Null until setPlaylist; getPlaylistId requires it to be set.
     */
    protected Playlist mPlaylist;

    protected ServerSettings settings;

    protected static final String JS_INTERFACE_NAME = "_JsInterface";

    protected boolean sharing;
    protected boolean auth;

    /**
     * True once the page URL for the current playlist has been built, so a repeat load only sends
     * the notification event.
     */
    protected boolean urlComposed = false;

    public TvizWebView(Context context) {
        super(context);
        setParams();
    }

    public TvizWebView(Context context, AttributeSet set) {
        super(context, set);
        setParams();
    }

    public TvizWebView(Context context, AttributeSet set, int integer) {
        super(context, set, integer);
        setParams();
    }

    /**
     * compose URL from Settings and Playlist
     * @return URL for request
     */
    protected String composeUrl(){
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(settings.webViewUrl.substring(0, settings.webViewUrl.indexOf("//") - 1))
                .encodedAuthority(settings.webViewUrl.substring(settings.webViewUrl.indexOf("//") + 2))
                .appendPath("ssw")
                .appendPath(String.valueOf(mPlaylist.id))
                .appendEncodedPath("")
                .appendQueryParameter("token", settings.userToken)
                .appendQueryParameter("from", "android")
                .appendQueryParameter("sharing", settings.sharingMethod.getText())
                .appendQueryParameter("auth", settings.authMethod.getText())
                .appendQueryParameter("v", "1.0");

        urlComposed = true;
        return builder.toString();
    }

    public void setServerSettings(ServerSettings serverSettings) {
        this.settings = serverSettings;
    }
    /**
     * Load default URL with or without clearing objects and pass it to WebView
     * @param playList
     */
    public void loadDefaultUrl(Playlist playList) {
        setPlaylist(playList);
        // Same playlist with a page already built: run the JavaScript event in the loaded page
        // instead of reloading it.
        if (isPlaylistEqual(playList.id) && urlComposed){
            loadUrl(CLEAR_NEW_OBJECTS);
        } else {
            loadUrl(composeUrl());
        }
    }

    /**
     * Load url which used for clearing objects
     */
    public void loadClearObjects(){
        loadUrl(CLEAR_NEW_OBJECTS);
    }

    /**
     * Set Playlist to TvizWebView and mark URL as not composed if Playlist not equals
     * current Playlist
     * @param playlist
     */
    public void setPlaylist(Playlist playlist) {
        // A playlist with the same id is ignored, which keeps urlComposed and avoids a reload.
        if (!isPlaylistEqual(playlist.id)){
            mPlaylist = playlist;
            urlComposed = false;
        }
    }

    /**
     * Set needed WebView settings
     */
    private void setParams(){
        // Required for the javascript: URL in CLEAR_NEW_OBJECTS and for JsInterface calls.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setSaveFormData(true);
        getSettings().setUseWideViewPort(false);
        getSettings().setDomStorageEnabled(true);
        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setAllowContentAccess(true);
        // Without this, window.open in the page would not reach onCreateWindow.
        getSettings().setSupportMultipleWindows(true);

        setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                showSocialDialog(resultMsg);
                return true;
            }
        });
    }

    private void showSocialDialog(Message resultMsg) {
        // TODO: resultMessage callback - using url or something to compose dialogs

    }

    /**
     * Set notification callback
     * @param callback
     */
    public void setNotificationCallback(NotificationCallback callback){
        // The page can reach this under _JsInterface only after the next page load.
        // isPlaylistOnline is always passed as true.
        addJavascriptInterface(new JsInterface(callback, true), JS_INTERFACE_NAME);
    }

    /**
     * Get is currentPlaylist equals given
     * @param id
     * @return true, if equals
     */
    protected boolean isPlaylistEqual(int id){
        // False while no playlist is set.
        return mPlaylist != null && mPlaylist.id == id;
    }

    public boolean isSharing() {
        return sharing;
    }

    /**
     * Set is allow sharing
     * @param sharing
     * @return TvizWebView
     */
    public TvizWebView setSharing(boolean sharing) {
        this.sharing = sharing;
        return this;
    }

    public boolean isAuth() {
        return auth;
    }

    /**
     * Set is allow authorization
     * @param auth
     * @return TvizWebView
     */
    public TvizWebView setAuth(boolean auth) {
        this.auth = auth;
        return this;
    }

    /**
     * Get Playlist idPlaylist
     * @return
     */
    public int getPlaylistId(){
        // Throws NullPointerException if no playlist was set.
        return mPlaylist.id;
    }
}
