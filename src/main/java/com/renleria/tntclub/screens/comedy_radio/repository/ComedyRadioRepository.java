/*
 * Wraps the comedy radio API worker in RxJava streams for the UI. getStationsStreamsFromFullUrl
 * and getRadioTrackInfo run the request on the io scheduler and deliver results on the Android
 * main thread. getRadioTrackInfoSync hands back the worker's stream untouched.
 */
package com.renleria.tntclub.screens.comedy_radio.repository;

import com.renleria.tntclub.screens.comedy_radio.repository.api.ComedyRadioApiWorker;
import com.renleria.tntclub.screens.comedy_radio.repository.model.RadioStreamsResponse;
import com.renleria.tntclub.screens.comedy_radio.repository.model.RadioTrackResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Singleton;

@Singleton
public class ComedyRadioRepository {

    private ComedyRadioApiWorker comedyRadioApiWorker;

    ComedyRadioRepository(ComedyRadioApiWorker comedyRadioApiWorker) {
        this.comedyRadioApiWorker = comedyRadioApiWorker;
    }

    public Observable<RadioStreamsResponse> getStationsStreamsFromFullUrl() {
        return comedyRadioApiWorker.getStationsStreamsFromUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RadioTrackResponse> getRadioTrackInfo() {
        return getRadioTrackInfoSync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Applies no schedulers, so the caller decides which thread subscribes. getRadioTrackInfo
     * builds on this stream by adding the io and main-thread hops.
     */
    public Observable<RadioTrackResponse> getRadioTrackInfoSync() {
        return comedyRadioApiWorker.getRadioTrackInfo();
    }

}
