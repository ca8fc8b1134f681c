/*
 * Singleton registry of TvizAcrWebView objects, at most one stored per recorded playlist id, which
 * AudioSearchManager also queries. addPlaylist reuses a stored view for the id, or fetches the
 * playlist from settings.responseUrl. A live playlist goes to TvizLiveManager. A recorded one gets
 * a new view that is loaded, stored and remembered as the last handled. canHandlePlaylist lets
 * audio detection push a new time shift into an existing view. setSettings must run before
 * addPlaylist.
 */
package com.evviria.offline;

import android.content.Context;
import android.util.Log;

import com.evviria.api.Playlist;
import com.evviria.online.ServerSettings;
import com.evviria.online.api.TvizBackendService;
import com.evviria.online.manager.TvizLiveManager;
import com.evviria.online.manager.TvizWebViewCallback;
import com.evviria.online.web.TvizWebView;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TvizAcrManager {

    private static TvizAcrManager manager;
    private ArrayList<TvizAcrWebView> webViews = new ArrayList<>();
    private ServerSettings settings;
    /**
     * -1 until a recorded playlist is handled; getLastHandeledWebView looks it up.
     */
    private int lastPlaylistId = -1;

    public static TvizAcrManager init() {
        if (manager == null) {
            manager = new TvizAcrManager();
        }
        return manager;
    }

    public TvizAcrManager setSettings(ServerSettings settings) {
        this.settings = settings;
        return this;
    }

    /**
     * add and load webView
     *
     * @param idPlaylist idPlaylist to load
     * @param callback   receives the loading webView, or NULL on error
     */
    public void addPlaylist(final Context context, final int idPlaylist, final int timeShift, final TvizWebViewCallback callback) {
        // Settings must be set and complete; if setSettings was never called, this dereference of
        // null fails.
        if (settings.isEmpty())
            throw new ClassCastException("ServerSettings can't be empty. Please, set all fields of settings");

        // Reuse path: a stored view is cleared with loadClearObjects, becomes the last handled and
        // is returned at once, with no network request.
        for (int i = 0; i < webViews.size(); i++) {
            TvizWebView webView = webViews.get(i);
            if (webView.getPlaylistId() == idPlaylist) {
                webView.loadClearObjects();
                lastPlaylistId = idPlaylist;

                callback.onWebGet(webView);
                return;
            }
        }


        //get playlist from api
        final RestAdapter.Builder builder = new RestAdapter.Builder();
        RestAdapter adapter = builder
                .setEndpoint(settings.responseUrl)
                .build();
        TvizBackendService backendService = adapter.create(TvizBackendService.class);

        backendService.getPlaylist(idPlaylist, new Callback<Playlist>() {
            @Override
            public void success(Playlist playlist, Response response) {
                // Live playlists are not stored here and lastPlaylistId is left unchanged; the
                // view from TvizLiveManager goes straight to the caller.
                if (playlist.isLive()) {
                    TvizLiveManager.init().addPlaylist(context, idPlaylist, new TvizWebViewCallback() {
                        @Override
                        public void onWebGet(TvizWebView webView) {
                            callback.onWebGet(webView);
                        }
                    });
                } else {
                    // setPlaylist and setServerSettings run before loadDefaultUrl because
                    // composeUrl reads both mPlaylist and settings.
                    TvizAcrWebView tvizWebView = new TvizAcrWebView(context);
                    tvizWebView.setPlaylist(playlist, timeShift);
                    tvizWebView.setServerSettings(settings);
                    tvizWebView.loadDefaultUrl(playlist);
                    // Two overlapping requests for one id can both reach this point; only the
                    // first view is stored, but each caller still gets its own view.
                    if (!isContainsPlayList(playlist.id)) {
                        webViews.add(tvizWebView);
                    }
                    lastPlaylistId = playlist.id;
                    callback.onWebGet(tvizWebView);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The callback receives null, so callers must handle it.
                Log.e(TvizAcrManager.class.getCanonicalName(), error.getMessage());
                callback.onWebGet(null);
            }
        });
    }

    /**
     * Called by AudioSearchManager on each detection. The first view with a matching id gets the
     * new shift, and true keeps the detection from being reported as a new playlist.
     */
    public boolean canHandlePlaylist(int playlistId, int timeShift) {
        for (int i = 0; i < webViews.size(); i++) {
            TvizAcrWebView webView = webViews.get(i);
            if (webView.getPlaylistId() == playlistId) {
                webView.setNewTimeShift(timeShift);
                return true;
            }
        }
        return false;
    }

    private boolean isContainsPlayList(int idPlaylist) {
        for (int i = 0; i < webViews.size(); i++) {
            TvizWebView webView = webViews.get(i);
            if (webView.getPlaylistId() == idPlaylist) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the stored view whose id equals lastPlaylistId, or null when none matches, e.g.
     * after that view was deleted.
     */
    public TvizAcrWebView getLastHandeledWebView() {
        TvizAcrWebView webView = null;
        for (int i = 0; i < webViews.size(); i++) {
            webView = webViews.get(i);
            if (webView.getPlaylistId() == lastPlaylistId) return webView;
        }
        return null;
    }

    /**
     * Removes only the first matching view.
     */
    public boolean deleteWebView(int idPlaylist) {
        for (int i = 0; i < webViews.size(); i++) {
            TvizWebView webView = webViews.get(i);
            if (webView.getPlaylistId() == idPlaylist) {
                return webViews.remove(webView);
            }
        }
        return false;
    }

    public boolean deleteWebView(TvizWebView webView) {
        return webViews.remove(webView);
    }

    public void clearWebViews() {
        webViews.clear();
    }

    /**
     * Returns the manager's own list, so changes made through it affect later lookups.
     */
    public ArrayList<TvizAcrWebView> getWebViews() {
        return webViews;
    }
}
