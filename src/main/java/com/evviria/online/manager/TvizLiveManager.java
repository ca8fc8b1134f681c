package com.evviria.online.manager;

import android.content.Context;
import android.util.Log;

import com.evviria.api.Playlist;
import com.evviria.online.ServerSettings;
import com.evviria.online.api.TvizBackendService;
import com.evviria.online.web.TvizWebView;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Class manage all opened webviews.
 *
 * Can create new webview and store in list and check if a webview is already opened or not.
 * Also check server settings on completeness.
 *
 * @see TvizWebView
 * @see ServerSettings
 */
public class TvizLiveManager {

    /**
     * Single shared instance, created lazily by init.
     */
    private static TvizLiveManager manager;

    private ServerSettings settings;

    private ArrayList<TvizWebView> webViews = new ArrayList<>();

    /**
     * id of last opened TvizWebView
     */
    private int lastPlaylistId = -1;

    /**
     * Always returns the same instance; settings persist between calls.
     */
    public static TvizLiveManager init() {
        if (manager == null) {
            manager = new TvizLiveManager();
        }
        return manager;
    }

    /**
     * Must be called with settings before addPlaylist, which reads them straight away.
     */
    public TvizLiveManager setSettings(ServerSettings settings) {
        this.settings = settings;
        return this;
    }

    /**
     *
     * Add or show TvizWebView to Activity
     * @param context
     * @param idPlaylist
     * @param callback
     * @throws ClassCastException
     */
    public void addPlaylist(final Context context, final int idPlaylist, final TvizWebViewCallback callback) {
        // Incomplete settings stop here with ClassCastException, before any lookup or network
        // request.
        if (settings.isEmpty()) throw new ClassCastException(
                "ServerSettings can't be empty. Please, set all fields of settings");

        /* проверяем наличие setPlayList среди вебвью */
        for (int i = 0; i < webViews.size(); i++) {
            TvizWebView webView = webViews.get(i);
            // Reuse path: no request is made, and the callback runs synchronously before
            // addPlaylist returns.
            if (webView.getPlaylistId() == idPlaylist) {
                webView.loadClearObjects();
                callback.onWebGet(webView);
                lastPlaylistId = idPlaylist;
                return;
            }
        }

        /* запращиваем playlist по id */
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(settings.responseUrl)
                .build();

        TvizBackendService backendService = adapter.create(TvizBackendService.class);
        // New-view path: the callback runs later, when the request completes.
        backendService.getPlaylist(idPlaylist, new Callback<Playlist>() {
            @Override
            public void success(Playlist playlist, Response response) {
                // создаем новый экземпляр webview и добавляем в список
                TvizWebView tvizWebView = new TvizWebView(context);

                // Order matters: playlist and settings must both be set before loadDefaultUrl
                // composes the URL.
                tvizWebView.setPlaylist(playlist);
                tvizWebView.setServerSettings(settings);
                tvizWebView.loadDefaultUrl(playlist);

                // Checks the id again because another request for the same id may have added a
                // view while this one was pending. In that case the new view is still passed to
                // the callback but not stored.
                if (!isContainsPlayList(playlist.id)) webViews.add(tvizWebView);
                lastPlaylistId = playlist.id;
                callback.onWebGet(tvizWebView);
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e(TvizLiveManager.class.getCanonicalName(), error.getMessage());
                // Callers get null on any request failure and must handle it.
                callback.onWebGet(null);
            }
        });
    }

    /**
     * проверяет, имеется ли уже открытое вебвью с заданным плейлистом
     * @param idPlaylist
     * @return
     */
    private boolean isContainsPlayList(int idPlaylist) {
        for (int i = 0; i < webViews.size(); i++){
            TvizWebView webView = webViews.get(i);
            if (webView.getPlaylistId() == idPlaylist) return true;
        }
        return false;
    }

    /**
     * возвращает последний открытый экземпляр TvizWebView
     * @return
     */
    public TvizWebView getLastHandeledWebView(){
        // Returns null if nothing was opened yet (id is still -1) or if that view was since
        // deleted.
        for (int i = 0; i < webViews.size(); i++){
            TvizWebView webView = webViews.get(i);
            if (webView.getPlaylistId() == lastPlaylistId) return webView;
        }
        return null;
    }

    /**
     * удаляет из списка элемент по id playlist
     * @param idPlaylist
     * @return true, если элемент найден и удален, иначе - false
     */
    public boolean deleteWebView(int idPlaylist) {
        for (int i = 0; i < webViews.size(); i++){
            TvizWebView webView = webViews.get(i);
            // Removes only the first view with this id.
            if (webView.getPlaylistId() == idPlaylist) return webViews.remove(webView);
        }
        return false;
    }

    public boolean deleteWebView(TvizWebView webView) {
        return webViews.remove(webView);
    }

    public void clearWebViews(){
        webViews.clear();
    }

    public ArrayList<TvizWebView> getWebViews() {
        // Returns the internal list itself, so changes made by callers affect the manager.
        return webViews;
    }


}
