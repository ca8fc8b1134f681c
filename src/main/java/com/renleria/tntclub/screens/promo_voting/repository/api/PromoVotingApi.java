/*
 * Declares the Retrofit endpoints for promo voting: fetching a voting's description by name,
 * posting a vote as a form, and reading the vote result by voting id. Each call takes the Accept,
 * d-session and Authorization header values from the caller rather than adding them itself. Each
 * returns an RxJava Observable.
 */
package com.renleria.tntclub.screens.promo_voting.repository.api;

import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingResultResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PromoVotingApi {

    /**
     * Returns the raw body, leaving parsing into a concrete response type to the caller.
     */
    @GET("/api/mobile/core/voting/{voting}")
    Observable<ResponseBody> getVotingResponse(@Path("voting") String votingName,
                                               @Header("Accept") String lang,
                                               @Header("Content-Type") String contentType,
                                               @Header("d-session") String dSession,
                                               @Header("Authorization") String token);

    /**
     * Sent as form-encoded fields named votingId and votingOptionId, with returnedId supplying the
     * option being voted for.
     */
    @FormUrlEncoded
    @POST("/api/mobile/voting/vote")
    Observable<ResponseBody> doVoting(@Header("Accept") String lang,
                                      @Header("d-session") String dSession,
                                      @Header("Authorization") String token,
                                      @Field("votingId") long votingId,
                                      @Field("votingOptionId") long returnedId);

    /**
     * votingId goes in the query string; the response body is converted straight to
     * PromoVotingResultResponse.
     */
    @GET("/api/mobile/voting/vote/get")
    Observable<PromoVotingResultResponse> getVotingResult(@Header("Accept") String lang,
                                                          @Header("Content-Type") String contentType,
                                                          @Header("d-session") String dSession,
                                                          @Header("Authorization") String token,
                                                          @Query("votingId") long votingId);
}
