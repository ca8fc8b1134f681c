/*
 * Application-wide controller for the comedy radio stream. It starts and stops the stream service,
 * tracks whether the radio is playing, and keeps the current song name and cover URL updated by
 * polling the repository. Play-state changes go out as SetRadioTurnedEvent on the default
 * EventBus. Track updates go through TrackInfoObserver, which writes songName and imageUrl back
 * into this object and posts SetSongInfoEvent. Starting playback also calls stop on the music
 * radio presenter.
 */
package com.renleria.tntclub.screens.comedy_radio;

import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.screens.comedy_radio.repository.ComedyRadioRepository;
import com.renleria.tntclub.screens.music_radio.MusicRadioPresenter;
import com.renleria.tntclub.utils.VersionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
public class ComedyRadioPresenter {

    private final ComedyRadioRepository comedyRadioRepository;
    private final MusicRadioPresenter musicRadioPresenter;
    /**
     * Holds the polling subscription; while it is live, startUpdating does nothing.
     */
    private Disposable loadTrackInfoDisposable;

    /**
     * Package-private so TrackInfoObserver can write them directly.
     */
    String songName;
    String imageUrl;
    private boolean isPlaying;

    public ComedyRadioPresenter(ComedyRadioRepository comedyRadioRepository, MusicRadioPresenter musicRadioPresenter) {
        this.comedyRadioRepository = comedyRadioRepository;
        this.musicRadioPresenter = musicRadioPresenter;
    }

    /**
     * One-shot fetch; the subscription is not kept, so stopUpdating cannot cancel it.
     */
    public final void loadTrackInfo() {
        comedyRadioRepository.getRadioTrackInfo().subscribe(new TrackInfoObserver(this));
    }

    public final void play() {
        // From Android Oreo on, starting a service from the background requires
        // startForegroundService.
        if (VersionUtils.isOreo()) {
            TntApp.getAppContext().startForegroundService(ComedyRadioStreamService.getServiceIntent());
        } else {
            TntApp.getAppContext().startService(ComedyRadioStreamService.getServiceIntent());
        }
        musicRadioPresenter.stop();
        isPlaying = true;
        notifyUIAboutPlaying();
    }

    /**
     * These two change only the flag and the broadcast; the service is neither started nor
     * stopped.
     */
    public final void setWidgetsPaused() {
        isPlaying = false;
        notifyUIAboutPlaying();
    }

    public final void setWidgetsPlaying() {
        isPlaying = true;
        notifyUIAboutPlaying();
    }

    public final void startUpdating() {
        if (loadTrackInfoDisposable != null && !loadTrackInfoDisposable.isDisposed()) {
            return;
        }
        // Poll track info every 7 seconds; after an error, resubscribe 5 seconds later
        loadTrackInfoDisposable = (Disposable) Observable.interval(7, TimeUnit.SECONDS).flatMap(new ComedyRadioPresenterFunction(this, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(observable -> ((Observable<?>) observable).flatMap(throwable -> Observable.timer(5, TimeUnit.SECONDS))).subscribeWith(new TrackInfoObserver(this));
    }

    public final void stop() {
        isPlaying = false;
        notifyUIAboutPlaying();
        TntApp.getAppContext().stopService(ComedyRadioStreamService.getServiceIntent());
    }

    public final void stopUpdating() {
        // A null disposable means polling was never started.
        if (loadTrackInfoDisposable == null) {
            return;
        }
        // Polling keeps running while any SetSongInfoEvent subscriber remains on the default bus;
        // it is disposed only when none is left.
        if (EventBus.getDefault().hasSubscriberForEvent(ComedyRadioEvents.SetSongInfoEvent.class)) {
            return;
        }
        loadTrackInfoDisposable.dispose();
    }

    /**
     * Static bridge that lets ComedyRadioPresenterFunction reach the private repository on each
     * interval tick.
     */
    public static ObservableSource fetchTrackInfoSync(ComedyRadioPresenter presenter) {
        return presenter.comedyRadioRepository.getRadioTrackInfoSync();
    }

    private void notifyUIAboutPlaying() {
        EventBus.getDefault().post(new ComedyRadioEvents.SetRadioTurnedEvent(isPlaying));
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSongName() {
        return songName;
    }

    public final boolean isPlaying() {
        return isPlaying;
    }
}
