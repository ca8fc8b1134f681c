/*
 * Wraps the songs API worker so each call does its network work on the IO scheduler and delivers
 * results on the Android main thread. Both methods pass the id through unchanged.
 */
package com.renleria.tntclub.screens.songs.core;

import com.renleria.tntclub.screens.songs.core.api.SongsApiWorker;
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailResponse;
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailVideoAttachment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SongsRepository {
    private static SongsRepository instance;

    private SongsApiWorker apiWorker;

    public SongsRepository(SongsApiWorker apiWorker) {
        this.apiWorker = apiWorker;
    }

    public final Observable<StarDetailVideoAttachment[]> getAllVideos(long id) {
        return apiWorker.getAllVideos(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<StarDetailResponse> getStarDetail(long id) {
        return apiWorker.getPersonDetailResponse(id)
                .subscribeOn(Schedulers.io())
                .map(it -> {
                    it.setHeaderView("pesni");
                    return it;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
