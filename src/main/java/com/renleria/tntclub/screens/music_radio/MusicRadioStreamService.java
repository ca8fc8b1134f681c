/*
 * Plays the music radio stream from a foreground service with an ExoMediaPlayer and keeps a custom
 * notification in step with the shared presenter. onStartCommand either handles a close or toggle
 * action sent from the notification's buttons, or builds the player from the configured stream
 * URL. initPlayer releases the previous player and Wi-Fi lock, takes new ones and asks for audio
 * focus. Focus changes pause, resume or rebuild playback, and those changes, plain start commands
 * and EventBus radio events all redraw the notification through startForeground.
 */
package com.renleria.tntclub.screens.music_radio;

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

import androidx.core.app.NotificationCompat;

import com.renleria.thtclub.R;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.music_radio.model.TrackInfoResponse;
import com.renleria.tntclub.featureexoplayer.ExoMediaPlayer;
import com.renleria.tntclub.featureexoplayer.MediaPlayer;
import com.renleria.tntclub.utils.VersionUtils;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import toothpick.Scope;
import toothpick.Toothpick;

public class MusicRadioStreamService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, AudioManager.OnAudioFocusChangeListener {
    private AudioManager audioManager;
    /**
     * Replaced on every initPlayer call; calls on it are wrapped in try/catch throughout.
     */
    private ExoMediaPlayer mediaPlayer;
    private WifiManager.WifiLock wifiLock;
    /**
     * Intent extra keys for the notification buttons; onStartCommand tests only whether they are
     * present, never their values.
     */
    private static final String CLOSE_RADIO = "CloseRadio";
    private static final String TOGGLE_RADIO = "ToggleRadio";
    /**
     * Stops initPlayer from asking for focus again while it is still held; cleared on permanent
     * focus loss.
     */
    private boolean audioFocusGranted;

    /**
     * Built lazily in initPlayer, then reused for every data source set afterwards.
     */
    private HashMap<String, String> headers = null;
    private String streamUrl;

    @Inject
    MusicRadioPresenter presenter;

    @Inject
    ConfigRepository configRepository;

    /**
     * A fixed ID makes each startForeground call replace the one notification rather than add
     * another.
     */
    private static final int NOTIFICATION_ID = 0x1;
    private static final String CHANNEL_ID = "media_playback_channel";

    @Override
    public void onCreate() {
        // Injection comes before EventBus registration, so presenter and configRepository are set
        // before any event can reach the handlers.
        Scope applicationScope = Toothpick.openScope("ApplicationScope");
        Toothpick.inject(this, applicationScope);

        super.onCreate();

        EventBus.getDefault()
                .register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault()
                .unregister(this);
        try {
            // The player may be null or already released; failures are ignored so the Wi-Fi lock,
            // focus and polling are still cleaned up.
            mediaPlayer.pause();
            mediaPlayer.release();
        } catch (Exception ignored) {
        }

        if (wifiLock != null) {
            wifiLock.release();
        }

        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }

        presenter.stopUpdating();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service restarted by the system gets a null intent, which falls through to a
        // normal stream start.
        if (intent != null) {
            if (intent.hasExtra(CLOSE_RADIO)) {
                presenter.stop();
                return START_STICKY;
            } else if (intent.hasExtra(TOGGLE_RADIO)) {
                // Toggle reuses the focus handler: while playing it acts as a permanent loss
                // (pause, give up focus), otherwise as a gain (rebuild the stream).
                onAudioFocusChange(presenter.isPlaying() ? AudioManager.AUDIOFOCUS_LOSS : AudioManager.AUDIOFOCUS_GAIN);
                return START_STICKY;
            }
        }

        streamUrl = configRepository.getConfig()
                .getTntMusicRadio()
                .getRadioStream();

        // With no stream URL, no player is built, but the notification is still posted below.
        if (streamUrl != null) {
            try {
                initPlayer();
                mediaPlayer.setDataSource(streamUrl, headers);
                mediaPlayer.prepare();
            } catch (Exception e) {
                // Setup errors are only logged, and the presenter calls below still run.
                Timber.e("error player init: %s", e.getMessage());
            }
            presenter.setWidgetsPlaying();
            presenter.startUpdating();
        }
        updateNotification();
        return START_STICKY;
    }

    private void initPlayer() {
        // The old player is released before a new one is created, so two players never stream at
        // once.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.pause();
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
        }
        mediaPlayer = new ExoMediaPlayer(getApplicationContext());

        mediaPlayer.setOnPreparedListener(MusicRadioStreamService.this);
        mediaPlayer.setOnCompletionListener(MusicRadioStreamService.this);

        // The header map is built once and kept across player rebuilds.
        if (headers == null) {
            headers = new HashMap<>();
            headers.put("referer", "tnt-club.tntradio.android");
        }

        // Release the lock of a previous player before taking a new one
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }

        // WIFI_MODE_FULL keeps the Wi-Fi radio active while streaming with the screen off.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "wifiLockRadio");
        wifiLock.acquire();

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Playback is set up whether or not focus is granted; a denial only leaves the flag false,
        // so the next initPlayer asks again.
        if (!audioFocusGranted) {
            int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                audioFocusGranted = true;
            }
        }
    }

    @Override
    public void onPrepared() {
        try {
            // Playback begins only once the player reports it is prepared, after prepare() in
            // onStartCommand or on focus gain.
            mediaPlayer.play();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCompletion() {
        try {
            mediaPlayer.pause();
            mediaPlayer.release();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        try {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // On gain, a player that is already playing only needs the widgets updated.
                    // Otherwise the stream is rebuilt from scratch rather than resuming the paused
                    // player, and with no URL the presenter is stopped.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        presenter.setWidgetsPlaying();
                    } else if (streamUrl != null) {
                        initPlayer();
                        mediaPlayer.setDataSource(streamUrl, headers);
                        mediaPlayer.prepare();
                        presenter.setWidgetsPlaying();
                    } else {
                        presenter.stop();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    mediaPlayer.pause();
                    presenter.setWidgetsPaused();

                    // Clearing the flag makes the next initPlayer request focus again after it was
                    // given up here.
                    audioFocusGranted = false;
                    audioManager.abandonAudioFocus(this);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // A transient loss pauses but keeps the focus registration, so a later gain
                    // comes back through the gain case.
                    mediaPlayer.pause();
                    presenter.setWidgetsPaused();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // Ducking makes no change to playback.
                    break;
            }
            // Any exception from the switch or the notification update is discarded.
            updateNotification();
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void setRadioTurnedEvent(MusicRadioEvents.SetRadioTurnedEvent e) {
        // Both events only redraw the notification from the presenter's current track and playing
        // state.
        updateNotification();
    }

    @Subscribe
    public void setSongInfoEvent(MusicRadioEvents.SetMusicRadioInfo e) {
        updateNotification();
    }

    private void updateNotification() {
        // Creating a channel whose ID already exists changes nothing important, so this can run on
        // every update.
        if (VersionUtils.isOreo()) {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "THT-CLUB", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            notificationManager.createNotificationChannel(channel);
        }

        Intent notificationIntent;
        Context applicationContext = getApplicationContext();
        notificationIntent = new Intent(applicationContext, MusicRadioActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        Intent closeRadio = new Intent(getApplicationContext(), MusicRadioStreamService.class);
        Intent toggleRadio = new Intent(getApplicationContext(), MusicRadioStreamService.class);

        closeRadio.putExtra(CLOSE_RADIO, true);
        toggleRadio.putExtra(TOGGLE_RADIO, true);

        // Android 12 and later require a mutability flag, so FLAG_IMMUTABLE is added there.
        int updateCurrent = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            updateCurrent |= PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, updateCurrent);
        // Distinct request codes 1 and 2 keep the close and toggle PendingIntents apart, because
        // their intents differ only in extras.
        PendingIntent closePendingIntent = PendingIntent.getService(getApplicationContext(), 1, closeRadio, updateCurrent);
        PendingIntent togglePendingIntent = PendingIntent.getService(getApplicationContext(), 2, toggleRadio, updateCurrent);

        TrackInfoResponse trackInfo = presenter.getTrackInfo();

        RemoteViews views = new RemoteViews(getPackageName(), R.layout.music_radio_notification);

        // Missing track info, or a missing title or artist, shows as empty text.
        String radioSongName = "";
        if (trackInfo != null && trackInfo.getTitle() != null) {
            radioSongName = trackInfo.getTitle();
        }
        String radioTrackName = "";
        if (trackInfo != null && trackInfo.getArtist() != null) {
            radioTrackName = trackInfo.getArtist();
        }
        views.setTextViewText(R.id.song_name, radioSongName);
        views.setTextViewText(R.id.name_text_view, radioTrackName);

        // Shows pause while playing and play otherwise, matching what the toggle action will do.
        int res = presenter.isPlaying() ? R.drawable.ic_radio_pause : R.drawable.ic_radio_play;

        views.setImageViewResource(R.id.pause_play_radio_image_view, res);
        views.setOnClickPendingIntent(R.id.close_radio_image_view, closePendingIntent);
        views.setOnClickPendingIntent(R.id.pause_play_radio_image_view, togglePendingIntent);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_radio)
                .setContentIntent(intent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setCategory(Notification.CATEGORY_PROMO);

        // setCustomContentView exists from Android N; earlier versions use the older setContent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setCustomContentView(views);
        } else //noinspection deprecation
        {
            builder.setContent(views);
        }
        builder.setWhen(System.currentTimeMillis());

        // Each call keeps the service in the foreground and, with the fixed ID, replaces the
        // notification shown.
        startForeground(NOTIFICATION_ID, builder.build());
    }
}
