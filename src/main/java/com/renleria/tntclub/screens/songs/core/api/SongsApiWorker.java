package com.renleria.tntclub.screens.songs.core.api;

import com.renleria.tntclub.screens.stars.core.repository.api.StarsApiWorker;
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailResponse;
import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailVideoAttachment;

import java.util.Arrays;

import io.reactivex.Observable;

/**
 * The song contest's singers are star persons (the singer screen reads them as star details), so
 * their detail and videos come through the stars API; the code names no path of its own for them.
 */
public class SongsApiWorker {

    private final StarsApiWorker starsApiWorker;

    public SongsApiWorker(StarsApiWorker starsApiWorker) {
        this.starsApiWorker = starsApiWorker;
    }

    public Observable<StarDetailResponse> getPersonDetailResponse(long id) {
        return starsApiWorker.getPerson(id).toObservable();
    }

    /** Every video of the person: the API's pages up to the first empty one, joined. */
    public Observable<StarDetailVideoAttachment[]> getAllVideos(long id) {
        return pagesFrom(id, 0)
                .flatMapIterable(Arrays::asList)
                .toList()
                .map(videos -> videos.toArray(new StarDetailVideoAttachment[0]))
                .toObservable();
    }

    private Observable<StarDetailVideoAttachment[]> pagesFrom(long id, int page) {
        return starsApiWorker.getPersonVideos(id, page).toObservable()
                .concatMap(videos -> videos.length == 0
                        ? Observable.<StarDetailVideoAttachment[]>empty()
                        : Observable.just(videos).concatWith(pagesFrom(id, page + 1)));
    }
}
