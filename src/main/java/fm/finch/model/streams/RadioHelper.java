/*
 * Singleton that plays an internet radio stream and reports its on, off and playing status to an
 * optional widget delegate and an optional fragment delegate. turnOn marks the radio on, notifies
 * both delegates and calls play. play fetches a playlist of stream URLs from the server and, if
 * the radio is still on when the response arrives, hands the first URL to playStream. playStream
 * builds a MediaPlayer, prepares it asynchronously and starts it once prepared. turnOff notifies
 * the delegates, stops and releases the player and resets both flags so a later turnOn can start
 * again.
 */
package fm.finch.model.streams;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import fm.finch.utils.ClubProtocols;
import fm.finch.utils.ServerUtulities;
import fm.finch.utils.Utils;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RadioHelper {
    private static final String TAG = "radioHelper";
    private ClubProtocols.WidgetRadioProtocol widget;
    private ClubProtocols.FragmentRadioProtocol fragment;
    private MediaPlayer mPlayer;
    /**
     * turnedOn follows the user's switch; launched is set once a player has been handed to
     * prepareAsync and blocks further play and playStream calls until turnOff clears it.
     */
    private boolean turnedOn = false;
    private boolean launched = false;
    /**
     * Stream URLs parsed from the playlist response; only the first entry is ever played.
     */
    private volatile ArrayList<String> streams = new ArrayList<String>();

    private static volatile RadioHelper instance;

    private State state = State.TURNED_OFF;

    private enum State {
        TURNED_ON,
        TURNED_OFF,
        PREPARING,
        PREPARED,
    }

    private RadioHelper() {
    }

    /**
     * Double-checked locking: the volatile field is read once into a local on the fast path and
     * re-checked under the class lock, so two threads racing on the first call still create a
     * single instance.
     */
    public static RadioHelper getInstance() {
        RadioHelper localInstance = instance;
        if (localInstance == null) {
            synchronized (RadioHelper.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new RadioHelper();
                }
            }
        }
        return localInstance;
    }

    public void setWidgetDelegate(ClubProtocols.WidgetRadioProtocol widget) {
        this.widget = widget;
    }

    public void setFragmentDelegate(ClubProtocols.FragmentRadioProtocol f) {
        this.fragment = f;
    }

    public void turnOn() {
        // Repeated calls while on do nothing, so delegates are notified and a request is sent only
        // on the off-to-on change.
        if (!turnedOn) {
            turnedOn = true;
            if (widget != null)
                widget.setWidgetTurnedOn();
            if (fragment != null)
                fragment.setFragmentTurnedOn();
            play();
        }
    }

    public void turnOff() {
        Log.d("mylog", "turnOff called");
        if (turnedOn) {
            if(isPlaying() && widget != null)
                widget.setWidgetStopped();
            if (widget != null)
                widget.setWidgetTurnedOff();
            if (fragment != null)
                fragment.setFragmentTurnedOff();
            if (mPlayer != null) {
                // stop throws IllegalStateException when the player is not prepared or started,
                // for example while prepareAsync is still running, so it is ignored and release
                // still runs.
                try {
                    mPlayer.stop();
                } catch (IllegalStateException e) {

                }
                mPlayer.release();
                mPlayer = null;
            }
            // Clearing launched lets the next turnOn fetch and launch a new player.
            turnedOn = false;
            launched = false;
        }
    }

    /**
     * The radio keeps playing while a widget is attached and visible; otherwise leaving the tab
     * switches it off.
     */
    public void turnOffOnLeaveTab() {
        if (widget == null || !widget.isVisible()) {
            turnOff();
        }
    }

    private void play() {
        if (!isPlaying() && !launched) {
            ServerUtulities.getComedyStationStreams(new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    Utils.log(TAG, "JSON: " + response.toString());
                    try {
                        int status = response.getInt("status");
                        if (status == 0) {
                            JSONObject mainJson = response.getJSONObject("result");
                            JSONArray playlist = mainJson.getJSONArray("playlist");
                            for (int i = 0; i < playlist.length(); i++) {
                                JSONObject json = (JSONObject) playlist.get(i);
                                streams.add(json.getString("url"));
                            }
                        }
                        // turnedOn is checked again because the user may have switched off while
                        // the request was in flight; in that case nothing is played.
                        if (streams.size() > 0 && turnedOn) {
                            Log.d("mylog", "stream received");
                            playStream(streams.get(0));
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    super.onSuccess(statusCode, headers, response);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Utils.log(TAG, "Error:" + responseString);
                    super.onFailure(statusCode, headers, responseString, throwable);
                }
            });
        }
    }

    private void playStream(String stream) {
        if (!launched) {
            try {
                mPlayer = new MediaPlayer();
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setDataSource(stream);
                mPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {

                    }
                });
                mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        return false;
                    }
                });
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // Playback starts only here, after asynchronous preparation, and the
                        // widget is told it is playing at the same moment.
                        mediaPlayer.start();
                        if (widget != null)
                            widget.setWidgetPlaying();
                    }
                });
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // After an error the player is in the error state, where stop() throws.
                        try {
                            mediaPlayer.stop();
                        } catch (IllegalStateException e) {

                        }
                        if (widget != null)
                            widget.setWidgetStopped();
                        mediaPlayer.release();
                    }
                });
                mPlayer.prepareAsync();
                // launched is set only after setup succeeded; if setDataSource or prepareAsync
                // throws, the exception is printed and launched stays false, so a later play call
                // can try again.
                launched = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns false when there is no player or when the player is in a state where isPlaying
     * throws IllegalStateException.
     */
    public boolean isPlaying() {
        boolean result = false;
        try {
            if (mPlayer != null)
                result = mPlayer.isPlaying();
        } catch (IllegalStateException e) {
        }
        return result;
    }

    public boolean isTurnedOn() {
        return turnedOn;
    }
}
