package com.evviria.api;

import android.os.Build;

import com.renleria.thtclub.BuildConfig;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The second-screen backend (BuildConfig.TVIZ_API): the device's user and the playlist of a
 * recognised audio event. Answers come on the main thread through OnDataGet.
 */
public class Api {

    public interface OnDataGet {
        void onDataGet(Object data);
    }

    public static final Api get = new Api();

    private final BackendService service = new RestAdapter.Builder()
            .setEndpoint(BuildConfig.TVIZ_API)
            .build()
            .create(BackendService.class);

    /** Signs the device in; hands on the user, or null when that failed. */
    public void registerUser(final OnDataGet callback) {
        service.registerUser("device", Build.SERIAL, "", new Callback<User>() {
            @Override
            public void success(User user, Response response) {
                callback.onDataGet(user);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.onDataGet(null);
            }
        });
    }

    /** The playlist of an audio event; nothing is handed on when the request fails. */
    public void getPlaylistId(int eventId, final OnDataGet callback) {
        service.getPlaylistId(eventId, new Callback<Playlist>() {
            @Override
            public void success(Playlist playlist, Response response) {
                callback.onDataGet(playlist);
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }
}
