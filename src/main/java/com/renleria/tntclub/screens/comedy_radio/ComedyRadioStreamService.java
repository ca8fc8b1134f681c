/*
 * Runs comedy radio playback as a started foreground service with a custom media notification. A
 * start command without extras fetches the station list once, takes the first stream URL as source
 * and calls startPlaying, which rebuilds the player, Wi-Fi lock and audio focus before preparing
 * the stream; onPrepared then starts playback. The notification's buttons send this service
 * intents carrying a close or toggle extra, and the toggle goes through onAudioFocusChange, so
 * user pauses and system focus changes share one path. The presenter supplies the playing state
 * and song name, and two EventBus events cause the notification to be rebuilt.
 */
package com.renleria.tntclub.screens.comedy_radio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.renleria.thtclub.R;
import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.featureexoplayer.ExoMediaPlayer;
import com.renleria.tntclub.featureexoplayer.MediaPlayer;
import com.renleria.tntclub.screens.comedy_radio.repository.ComedyRadioRepository;
import com.renleria.tntclub.screens.comedy_radio.repository.model.RadioStreamsPlaylistResponse;
import com.renleria.tntclub.screens.comedy_radio.repository.model.RadioStreamsResponse;
import com.renleria.tntclub.screens.main_screen.MainScreenNavigator;
import com.renleria.tntclub.utils.VersionUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import toothpick.Toothpick;

public class ComedyRadioStreamService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, AudioManager.OnAudioFocusChangeListener {

    /**
     * Reused on every startForeground call, so each rebuild replaces the one notification rather
     * than adding another.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "media_playback_channel";

    /**
     * Extra keys marking intents from the notification's buttons; only their presence is checked,
     * never their value.
     */
    private static final String TOGGLE_RADIO = "ToggleRadio";
    private static final String CLOSE_RADIO = "CloseRadio";

    @Inject
    ComedyRadioPresenter presenter;
    @Inject
    ComedyRadioRepository repository;

    /**
     * Kept so a second start command doesn't launch a parallel station load, and so onDestroy can
     * cancel a pending one.
     */
    private Disposable loadStreamsDisposable;
    /**
     * Stream URL of the first playlist entry; null until the list has loaded, and while null
     * startPlaying only refreshes the notification.
     */
    private String source;
    /**
     * Tracks whether focus is held so initPlayer doesn't request it twice; cleared on permanent
     * focus loss.
     */
    private boolean audioFocusGranted;
    private ExoMediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private WifiManager.WifiLock wifiLock;

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        // Returns no binder, so the service can only be started, not bound.
        return null;
    }

    /**
     * Replaces any previous player with a fresh one wired to this service's callbacks, takes a new
     * Wi-Fi lock and requests music audio focus only when it isn't already held. Callers run it
     * before setDataSource, since any old player is released here.
     */
    private void initPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.pause();
                mediaPlayer.release();
            } catch (Exception e) {
            }
        }
        mediaPlayer = new ExoMediaPlayer(getApplicationContext());
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        // Drop the lock from a previous start before taking a new one
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
        WifiManager wm = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        wifiLock = wm.
                createWifiLock(WifiManager.WIFI_MODE_FULL, "wifiLockRadio");
        wifiLock.acquire();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (!audioFocusGranted) {
            int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            // 1 is the value of AudioManager.AUDIOFOCUS_REQUEST_GRANTED; a refused request leaves
            // the flag false, so the next initPlayer asks again.
            if (result == 1) {
                audioFocusGranted = true;
            }
        }
    }

    /**
     * prepare() only readies the stream; play is issued from onPrepared. The widgets are marked
     * playing even if preparing threw, and the notification is refreshed in every case, including
     * when source is null.
     */
    final void startPlaying() {
        if (source != null) {
            try {
                initPlayer();
                mediaPlayer.setDataSource(source, null);
                mediaPlayer.prepare();
            } catch (Exception e) {
            }
            presenter.setWidgetsPlaying();
            presenter.startUpdating();
        }
        updateNotification();
    }

    /**
     * Also used by the notification toggle. On GAIN an already playing player only updates the
     * widgets; otherwise a new player is built from source, or the presenter is stopped if no
     * source exists yet. Full LOSS pauses and gives focus up; a transient loss pauses but keeps
     * the focus flag.
     */
    @Override
    public final void onAudioFocusChange(int focusChange) {
        try {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        presenter.setWidgetsPlaying();
                    } else if (source != null) {
                        initPlayer();
                        mediaPlayer.setDataSource(source, null);
                        mediaPlayer.prepare();

                        presenter.setWidgetsPlaying();
                    } else {
                        presenter.stop();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    mediaPlayer.pause();
                    presenter.setWidgetsPaused();
                    audioFocusGranted = false;
                    audioManager.abandonAudioFocus(this);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    mediaPlayer.pause();
                    presenter.setWidgetsPaused();
                    break;
            }
            updateNotification();
        } catch (Exception e) {
        }
    }

    /**
     * Releases the player when the stream ends; the field still points at the released instance
     * until initPlayer replaces it on the next start.
     */
    @Override
    public final void onCompletion() {
        try {
            mediaPlayer.pause();
            mediaPlayer.release();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Fills presenter and repository from the application scope; this must precede any start
        // command, which uses both.
        Toothpick.inject(this, Toothpick.openScope("ApplicationScope"));
        // Paired with the unregister in onDestroy; without it the two @Subscribe methods never
        // run.
        EventBus.getDefault().register(this);
    }

    /**
     * Cancels a pending station load, releases the player, Wi-Fi lock and audio focus, and stops
     * presenter updates.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (loadStreamsDisposable != null) loadStreamsDisposable.dispose();
        try {
            mediaPlayer.pause();
            mediaPlayer.release();
        } catch (Exception e) {
        }
        if (wifiLock != null) wifiLock.release();
        if (audioManager != null) audioManager.abandonAudioFocus(this);
        presenter.stopUpdating();
    }

    /**
     * Intents with CLOSE_RADIO or TOGGLE_RADIO come from the notification and return early without
     * loading anything. Any other intent, including the null one a sticky restart delivers, starts
     * playback, loading the station list first if no source is known.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.hasExtra(CLOSE_RADIO)) {
                presenter.stop();
                return START_STICKY;
            } else if (intent.hasExtra(TOGGLE_RADIO)) {
                // Maps the presenter state to a focus event: when playing it pauses and abandons
                // focus as on LOSS, otherwise it resumes as on GAIN.
                onAudioFocusChange(presenter.isPlaying() ? AudioManager.AUDIOFOCUS_LOSS : AudioManager.AUDIOFOCUS_GAIN);
                return START_STICKY;
            }
        }

        if (source == null) {
            // Skips a new request while a previous load is still live, so repeated start commands
            // don't stack subscriptions.
            if (loadStreamsDisposable == null || loadStreamsDisposable.isDisposed()) {
                loadStreamsDisposable = repository.getStationsStreamsFromFullUrl().subscribeWith(new AutoDisposable() {
                    @Override
                    public void onNext(Object o) {
                        RadioStreamsResponse response = (RadioStreamsResponse) o;
                        List<RadioStreamsPlaylistResponse> playlist = response.getResult();
                        // An empty playlist leaves source null and nothing plays; only the first
                        // entry is ever used.
                        if (playlist.size() > 0) {
                            ComedyRadioStreamService.this.source = playlist.get(0).getUrlStream();
                            startPlaying();
                        }
                    }
                });
            }
        } else {
            startPlaying();
        }
        return START_STICKY;
    }

    /**
     * Creates the channel on Oreo and later (recreating an existing channel doesn't duplicate it),
     * builds a custom-layout notification whose buttons send intents back to this service, and
     * re-enters the foreground with it. Called after each playback change, so the play/pause icon
     * and title follow the presenter.
     */
    private void updateNotification() {
        if (VersionUtils.isOreo()) {
            NotificationManager notificationManager = (NotificationManager)
                    TntApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "THT-CLUB", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }

        Intent openRadioClick = MainScreenNavigator.getOpenComedyRadioIntent();
        Intent closeRadioClick = new Intent(TntApp.getAppContext(), ComedyRadioStreamService.class);
        Intent pausePlayRadioClick = new Intent(TntApp.getAppContext(), ComedyRadioStreamService.class);
        closeRadioClick.putExtra(CLOSE_RADIO, true);
        pausePlayRadioClick.putExtra(TOGGLE_RADIO, true);
        boolean newApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        // Android 12 and later require an explicit mutability flag; FLAG_UPDATE_CURRENT replaces
        // the extras of an existing matching PendingIntent.
        int flags = newApi ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        // Distinct request codes 0, 1 and 2 keep the two service intents apart: they differ only
        // in extras, which PendingIntent matching ignores, so a shared code would make both
        // buttons send the same intent.
        PendingIntent pendingIntentOpenRadioScreen = PendingIntent.getActivity(
                TntApp.getAppContext(), 0, openRadioClick, flags);
        PendingIntent pendingIntentCloseRadio = PendingIntent.getService(
                TntApp.getAppContext(), 1, closeRadioClick, flags);
        PendingIntent pendingIntentPausePlayRadio = PendingIntent.getService(
                TntApp.getAppContext(), 2, pausePlayRadioClick, flags);
        RemoteViews remoteViews = new RemoteViews(getPackageName(),
                R.layout.radio_notification);

        final String stationName = presenter.getSongName();
        final boolean isPlaying = presenter.isPlaying();

        remoteViews.setOnClickPendingIntent(R.id.close_radio_image_view, pendingIntentCloseRadio);
        remoteViews.setTextViewText(R.id.song_name, stationName);
        // The icon shows the action the button will take: pause while playing, play otherwise.
        remoteViews.setImageViewResource(R.id.pause_play_radio_image_view, isPlaying ? R.drawable.ic_radio_pause : R.drawable.ic_radio_play);
        remoteViews.setOnClickPendingIntent(R.id.pause_play_radio_image_view, pendingIntentPausePlayRadio);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(TntApp.getAppContext(), CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_radio)
                .setContentIntent(pendingIntentOpenRadioScreen)
                .setContent(remoteViews)
                .setWhen(System.currentTimeMillis())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true);

        startForeground(NOTIFICATION_ID, builder.build());
    }

    /**
     * Intent with no extras, which takes the load-and-play path in onStartCommand.
     */
    public static Intent getServiceIntent() {
        return new Intent(TntApp.getAppContext(), ComedyRadioStreamService.class);
    }

    /**
     * Starts playback once the player reports that the stream is prepared.
     */
    @Override
    public final void onPrepared() {
        try {
            mediaPlayer.play();
        } catch (Exception e) {
        }
    }

    /**
     * Both subscriptions ignore the event payload and just redraw the notification from the
     * presenter's current state.
     */
    @Subscribe
    public void setRadioTurnedEvent(ComedyRadioEvents.SetRadioTurnedEvent event) {
        updateNotification();
    }

    @Subscribe
    public void setSongInfoEvent(ComedyRadioEvents.SetSongInfoEvent event) {
        updateNotification();
    }

}
