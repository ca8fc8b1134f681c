package com.renleria.tntclub.screens.music_radio;

import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.analytics.Event;
import com.renleria.tntclub.domain.music_radio.MusicRadioRepository;
import com.renleria.tntclub.domain.music_radio.model.TrackInfoResponse;
import com.renleria.tntclub.screens.comedy_radio.ComedyRadioPresenter;
import com.renleria.tntclub.systemdata.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * One shared instance for the music radio's screen, drawer row and stream service: the playing
 * flag, the last track info, and its updates. A track's info is asked for again when the track
 * ends, by the server's clock (TrackInfoResponse.next against the server time, in seconds).
 */
@Singleton
public class MusicRadioPresenter {

    /** Seconds to the next update when the server gives no usable end of track. */
    static final long DEFAULT_UPDATE_SECONDS = 10;

    private final MusicRadioRepository musicRadioRepository;
    private final ServiceManager serviceManager;
    private final Provider<ComedyRadioPresenter> comedyRadioPresenterProvider;
    private final Analytics analytics;

    private TrackInfoResponse trackInfo;
    private boolean isPlaying;
    private Disposable updatingDisposable;

    MusicRadioPresenter(MusicRadioRepository musicRadioRepository, ServiceManager serviceManager,
                        Provider<ComedyRadioPresenter> comedyRadioPresenterProvider, Analytics analytics) {
        this.musicRadioRepository = musicRadioRepository;
        this.serviceManager = serviceManager;
        this.comedyRadioPresenterProvider = comedyRadioPresenterProvider;
        this.analytics = analytics;
    }

    public final void play() {
        serviceManager.startService(MusicRadioStreamService.class);
        // Only one station plays at a time.
        comedyRadioPresenterProvider.get().stop();
        analytics.sendEvent(new Event("tnt_music_radio", "play", null));
        isPlaying = true;
        notifyUIAboutPlaying();
    }

    public final void stop() {
        isPlaying = false;
        notifyUIAboutPlaying();
        serviceManager.stopService(MusicRadioStreamService.class);
    }

    /** Flag and listeners only, for state changes made by the stream service. */
    public final void setWidgetsPlaying() {
        isPlaying = true;
        notifyUIAboutPlaying();
    }

    public final void setWidgetsPaused() {
        isPlaying = false;
        notifyUIAboutPlaying();
    }

    /** One fetch; the answer is kept and posted. */
    public final void loadTrackInfo() {
        musicRadioRepository.getTrackInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTrackInfo, e -> Timber.e(e, "music radio track info"));
    }

    /**
     * Keeps the track info current until stopUpdating; a second call while updating does nothing.
     */
    public final void startUpdating() {
        if (updatingDisposable != null && !updatingDisposable.isDisposed()) {
            return;
        }
        updatingDisposable = Observable.defer(musicRadioRepository::getTrackInfoWithRetry)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onTrackInfo)
                .flatMap(info -> musicRadioRepository.getServerTime()
                        .map(serverTime -> secondsToNextTrack(info, serverTime))
                        .onErrorReturnItem(DEFAULT_UPDATE_SECONDS))
                .flatMap(seconds -> Observable.timer(seconds, TimeUnit.SECONDS))
                .repeat()
                .subscribe(tick -> { }, e -> Timber.e(e, "music radio updates"));
    }

    /**
     * Updates go on while anything still listens for the track info, such as the stream service's
     * notification.
     */
    public final void stopUpdating() {
        if (updatingDisposable == null) {
            return;
        }
        if (EventBus.getDefault().hasSubscriberForEvent(MusicRadioEvents.SetMusicRadioInfo.class)) {
            return;
        }
        updatingDisposable.dispose();
    }

    /** Seconds until the track ends; the default when the time can't be read or is past. */
    static long secondsToNextTrack(TrackInfoResponse info, String serverTime) {
        try {
            long left = info.getNext() - Long.parseLong(serverTime.trim());
            return left > 0 ? left : DEFAULT_UPDATE_SECONDS;
        } catch (NumberFormatException e) {
            return DEFAULT_UPDATE_SECONDS;
        }
    }

    private void onTrackInfo(TrackInfoResponse info) {
        trackInfo = info;
        EventBus.getDefault().post(new MusicRadioEvents.SetMusicRadioInfo(info));
    }

    private void notifyUIAboutPlaying() {
        EventBus.getDefault().post(new MusicRadioEvents.SetRadioTurnedEvent(isPlaying));
    }

    public TrackInfoResponse getTrackInfo() {
        return trackInfo;
    }

    public final boolean isPlaying() {
        return isPlaying;
    }
}
