/*
 * Wraps GamesApi so that callers pass only ids and paging values. Each method adds JSON Accept and
 * Content-Type headers, the current session from RegistrationRepository and, where the endpoint
 * takes it, the android platform value. Each method returns the API's Observable unchanged, with
 * no threading or error handling added here.
 */
package com.renleria.repository.games.Api;

import com.renleria.tntclub.domain.games.models.AllResponse;
import com.renleria.tntclub.domain.games.models.Collection;
import com.renleria.tntclub.domain.games.models.CollectionResponse;
import com.renleria.tntclub.domain.games.models.GameResponse;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import io.reactivex.Observable;

import java.util.List;

public class GamesApiWorker {

    private final GamesApi gamesApi;
    private final RegistrationRepository registrationRepository;

    /**
     * Package-private, so instances come from GamesApiWorker__Factory in the same package.
     */
    GamesApiWorker(GamesApi gamesApi, RegistrationRepository registrationRepository) {
        this.gamesApi = gamesApi;
        this.registrationRepository = registrationRepository;
    }

    /**
     * Asks for 4 games per collection view. As in every method here, the session header is read
     * when this method runs, not at subscription, so a stored Observable keeps the session it was
     * built with.
     */
    public Observable<List<Collection>> getMainPage() {
        return gamesApi.getMainPage(
                "application/json",
                "application/json",
                registrationRepository.getDSession(),
                "android",
                4
        );
    }

    /**
     * Arguments arrive as id, page, perPage, but GamesApi takes page, perPage, id, so the
     * reordering below is deliberate.
     */
    public Observable<CollectionResponse> getCollection(long id, int page, int perPage) {
        return gamesApi.getCollection(
                "application/json",
                "application/json",
                registrationRepository.getDSession(),
                "android",
                page,
                perPage,
                id
        );
    }

    public Observable<GameResponse> getGameDetail(long id) {
        return gamesApi.getGame(
                "application/json",
                "application/json",
                registrationRepository.getDSession(),
                id
        );
    }

    /**
     * Same request shape as getMainPage, but with 2 games per view.
     */
    public Observable<List<Collection>> getRecomended() {
        return gamesApi.getRecomended(
                "application/json",
                "application/json",
                registrationRepository.getDSession(),
                "android",
                2
        );
    }

    public Observable<AllResponse> getAll(long genreId, int page, int perPage) {
        return gamesApi.getAllPage(
                "application/json",
                "application/json",
                registrationRepository.getDSession(),
                "android",
                genreId,
                page,
                perPage
                );
    }

}
