/*
 * Implements GamesRepository by forwarding each call to GamesApiWorker and attaching RxJava
 * schedulers. The request runs on the IO pool, and its emissions, errors included, reach
 * subscribers on the Android main thread. No results are cached, so each subscription starts a new
 * request through the worker. The class carries a Singleton annotation, and its factory binds it
 * to the root scope.
 */
package com.renleria.repository.games;

import com.renleria.repository.games.Api.GamesApiWorker;
import com.renleria.tntclub.domain.games.GamesRepository;
import com.renleria.tntclub.domain.games.models.AllResponse;
import com.renleria.tntclub.domain.games.models.Collection;
import com.renleria.tntclub.domain.games.models.CollectionResponse;
import com.renleria.tntclub.domain.games.models.GameResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class GamesRepositoryImpl implements GamesRepository {

    /**
     * Set once in the constructor and never reassigned.
     */
    private GamesApiWorker gamesApiWorker;

    GamesRepositoryImpl(GamesApiWorker gamesApiWorker) {
        this.gamesApiWorker = gamesApiWorker;
    }

    @Override
    public Observable<List<Collection>> getMainPage() {
        // subscribeOn keeps the network work off the main thread, and observeOn then lets
        // subscribers update views directly. Every other method repeats this pair.
        return gamesApiWorker.getMainPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CollectionResponse> getCollection(long id, int page, int perPage) {
        return gamesApiWorker.getCollection(id, page, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GameResponse> getGameDetail(long id) {
        return gamesApiWorker.getGameDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<Collection>> getRecomended() {
        return gamesApiWorker.getRecomended()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AllResponse> getAll(long genreId, int page, int perPage) {
        return gamesApiWorker.getAll(genreId, page, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
