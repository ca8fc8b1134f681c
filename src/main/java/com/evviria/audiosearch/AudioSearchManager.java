/*
 * Singleton that wraps the AudioLocalSearch service, turns its detections into playlist state, and
 * passes that state on to registered AudioSearchCallback objects. prepare stores an Application
 * context and hands the settings and listener to the service. Adding a callback starts and
 * prepares the search if it is not running, and removing the last one releases the service. A
 * detected event either updates the time shift of the current event or triggers an Api lookup of
 * its playlist. audioStatusDetect notifies listeners only when TvizAcrManager has no stored web
 * view for that playlist.
 */
package com.evviria.audiosearch;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.galvadex.services.AudioLocalSearch;
import com.galvadex.services.AudioLocalSearchListener;
import com.galvadex.services.AudioLocalSearchSettings;
import com.renleria.thtclub.BuildConfig;
import com.evviria.api.Api;
import com.evviria.api.Playlist;
import com.evviria.offline.TvizAcrManager;

import java.util.ArrayList;

/**
 * audio search worker
 * singleton
 */
public class AudioSearchManager {
    /**
     * Sentinel for no current playlist, event or time shift; the three fields reset to it together
     * when no event is detected.
     */
    int WRONG_ID = -1;
    private static AudioSearchManager manager;
    public int idPlaylist = WRONG_ID;
    public int mIdEvent = WRONG_ID;
    public int mTimeShift = WRONG_ID;
    private ArrayList<AudioSearchCallback> searchCallbacks;
    private Context context;

    private AudioSearchManager() {
        // Field initializers, including searchSettings = null, run before this body, so the
        // settings are always built here: host and user from BuildConfig, a search interval of
        // 3000 and a database directory under external storage.
        if (searchSettings == null) {
            searchSettings = new AudioLocalSearchSettings();
            searchSettings.remoteHostName = BuildConfig.ACR_HOST;
            searchSettings.remotePathName = "data";
            searchSettings.userName = BuildConfig.ACR_USER;
            searchSettings.searchInterval = 3000;
            searchSettings.localDatabasePath = Environment.getExternalStorageDirectory().getPath() + "/AudioLocalSearchDemo";
        }
    }

    public static AudioSearchManager instance() {
        if (manager == null) manager = new AudioSearchManager();
        return manager;
    }

    //AudioLocal Search Listener
    private AudioLocalSearchSettings searchSettings = null;

    /**
     * Passed to AudioLocalSearch in prepare; turns detection results into state updates and
     * callback calls.
     */
    AudioLocalSearchListener listener = new AudioLocalSearchListener() {
        @Override
        public void onDetectedId(int eventId, final int timeShift) {

            Log.d("onDetectedId", "Detected " + timeShift + " ");
            // A non-positive event id counts as no detection: the three fields go back to WRONG_ID
            // and no callback is told.
            if (eventId > 0) {
                // For the same event only the shift changes and no request is made; e.g. event 12
                // at shift 40, then event 12 at shift 43, sets mTimeShift to 43 and notifies.
                if (eventId == mIdEvent) {
                    mTimeShift = timeShift;
                    audioStatusDetect();
                } else {
                    final int finalEventId = eventId;
                    // For a new event the playlist is fetched asynchronously, and the fields
                    // change only when the response arrives.
                    Api.get.getPlaylistId(eventId, new Api.OnDataGet() {
                        @Override
                        public void onDataGet(Object id) {
                            onPlaylistDetected(finalEventId, timeShift, (Playlist) id);
                        }
                    });
                }
            } else {
                idPlaylist = WRONG_ID;
                mIdEvent = WRONG_ID;
                mTimeShift = WRONG_ID;
            }
        }

        void onPlaylistDetected(int finalEventId, int timeShift, Playlist playlist) {
            // A playlist id of 0 or less rejects the event: all three fields become WRONG_ID and
            // nobody is notified. Otherwise the fields are stored before audioStatusDetect reads
            // them.
            mIdEvent = playlist.id <= 0 ? WRONG_ID : finalEventId;
            idPlaylist = playlist.id <= 0 ? WRONG_ID : playlist.id;
            mTimeShift = playlist.id <= 0 ? WRONG_ID : timeShift;

            if (playlist.id > 0) audioStatusDetect();
        }

        @Override
        public void onError(String message) {
            audioStatusError(message);
        }

        @Override
        public void onAudioInitFailed() {
            audioStatusError("audioInitFailed");
        }
    };

    /**
     * The context used here is whatever the last prepare call saved, or null if prepare has not
     * run.
     */
    public void addOnSearchCallbackListener(AudioSearchCallback callback) {
        if (searchCallbacks == null) {
            searchCallbacks = new ArrayList<>();
        }

        if (!AudioLocalSearch.instance(context).isSearchRunning()) {
            AudioLocalSearch.instance(context).startSearch();
            prepare(context);
        }

        searchCallbacks.add(callback);

    }

    public void removeOnSearchCallbackListener(AudioSearchCallback callback) {
        if (searchCallbacks != null) {
            searchCallbacks.remove(callback);

            // Once the list is empty the service is released; the next add takes the
            // start-and-prepare path if isSearchRunning reports false.
            if (searchCallbacks.size() == 0) {
                AudioLocalSearch.release();
            }
        }
    }

    public void prepare(Context context) {
        // The singleton keeps this context for its whole life, so an Activity is refused and an
        // Application context is required.
        if (context instanceof Activity) {
            throw new ClassCastException("You must use Application Context to prepare AudioSearchManager");
        }

        AudioLocalSearch.instance(context).prepare(searchSettings, listener, true);
        this.context = context;
    }

    final void audioStatusDetect() {
        // If TvizAcrManager already holds a view for this playlist, canHandlePlaylist has just
        // pushed the new shift into it, so listeners hear nothing.
        if (searchCallbacks != null && !TvizAcrManager.init().canHandlePlaylist(idPlaylist, mTimeShift)) {
            for (int i = 0; i < searchCallbacks.size(); i++) {
                AudioSearchCallback callback = searchCallbacks.get(i);
                callback.onNewPlaylist(idPlaylist, mTimeShift);
            }
        }
    }

    final void audioStatusError(String errorMessage) {
        if (searchCallbacks != null) {
            for (int i = 0; i < searchCallbacks.size(); i++) {
                AudioSearchCallback callback = searchCallbacks.get(i);
                callback.onError(errorMessage);
            }
        }
    }

    public void stopSearch() {
        AudioLocalSearch.instance(context).stopSearch();
    }

    public void startSearch() {
        if (!AudioLocalSearch.instance(context).isSearchRunning()) AudioLocalSearch.instance(context).startSearch();
    }

    public boolean isRunning() {
        return AudioLocalSearch.instance().isSearchRunning();
    }
}
