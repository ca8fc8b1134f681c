/*
 * Declares the HTTP GET endpoints for game data that Retrofit turns into calls. Each endpoint
 * returns an RxJava Observable of the parsed response body. Every method takes the same three
 * headers (Accept, Content-Type and a session value) as plain arguments, so a caller must supply
 * them on each call; GamesApiWorker fills them in.
 */
package com.renleria.repository.games.Api;

import com.renleria.tntclub.domain.games.models.AllResponse;
import com.renleria.tntclub.domain.games.models.Collection;
import com.renleria.tntclub.domain.games.models.CollectionResponse;
import com.renleria.tntclub.domain.games.models.GameResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GamesApi {

    /**
     * Returns a list of collections. With the worker's values the request carries platform=android
     * and gamesPerView=4 as query parameters.
     */
    @GET("api/mobile/core/games/main")
    Observable<List<Collection>> getMainPage(
            @Header("Accept") String accept,
            @Header("Content-Type") String contentType,
            @Header("d-session") String dSession,
            @Query("platform") String platform,
            @Query("gamesPerView") int gamesPerView
    );

    /**
     * The collection id is the last argument, after page and perPage, so callers must keep this
     * positional order.
     */
    @GET("api/mobile/core/games/collection")
    Observable<CollectionResponse> getCollection(
            @Header("Accept") String accept,
            @Header("Content-Type") String contentType,
            @Header("d-session") String dSession,
            @Query("platform") String platform,
            @Query("page") int page,
            @Query("perPage") int perPage,
            @Query("id") long collectionId
    );

    /**
     * The game id replaces {game} in the path, so id 42 requests api/mobile/core/games/42 relative
     * to the Retrofit base URL.
     */
    @GET("api/mobile/core/games/{game}")
    Observable<GameResponse> getGame(
            @Header("Accept") String accept,
            @Header("Content-Type") String contentType,
            @Header("d-session") String dSession,
            @Path("game") long game
    );

    @GET("api/mobile/core/games/recommended")
    Observable<List<Collection>> getRecomended(
            @Header("Accept") String accept,
            @Header("Content-Type") String contentType,
            @Header("d-session") String dSession,
            @Query("platform") String platform,
            @Query("gamesPerView") int gamesPerView
    );

    /**
     * Paged listing filtered by genreId; here genreId comes before page and perPage.
     */
    @GET("api/mobile/core/games/all")
    Observable<AllResponse> getAllPage(
            @Header("Accept") String accept,
            @Header("Content-Type") String contentType,
            @Header("d-session") String dSession,
            @Query("platform") String platform,
            @Query("genreId") long genreId,
            @Query("page") int page,
            @Query("perPage") int perPage
    );

}
