/*
 * Declares the Retrofit endpoints for voting: submitting a chosen option, loading a voting by its
 * path id, and reading a vote result by query id. Each call returns an RxJava Observable, and the
 * accept, session and authorization headers are passed on every call rather than fixed by
 * annotations.
 */
package com.renleria.repository.voting.voting.api;

import com.renleria.tntclub.domain.voting.models.VotingResponse;
import com.renleria.tntclub.domain.voting.models.VotingResultResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VotingApi {

    /**
     * Sends votingId and votingOptionId as a form-encoded body. The raw ResponseBody comes back
     * unparsed, so the subscriber reads it and must close it.
     */
    @FormUrlEncoded
    @POST("/api/mobile/voting/vote")
    Observable<ResponseBody> doVoting(@Header("Accept") String accept,
                                      @Header("d-session") String session,
                                      @Header("Authorization") String token,
                                      @Field("votingId") long votingId,
                                      @Field("votingOptionId") long votingOptionId);

    /**
     * The leading slash makes this path resolve from the host of the base URL, dropping any path
     * the base URL has. The first argument fills {voting} and is URL-encoded.
     */
    @GET("/api/mobile/core/voting/{voting}")
    Observable<VotingResponse> getVotingResponse(@Path("voting") String devId,
                                                 @Header("Accept") String contentType,
                                                 @Header("Content-Type") String acceptType,
                                                 @Header("d-session") String dSession,
                                                 @Header("Authorization") String authorizationToken);

    @GET("/api/mobile/voting/vote/get")
    Observable<VotingResultResponse> getVotingResult(@Header("Accept") String authorization,
                                                     @Header("Content-Type") String acceptType,
                                                     @Header("d-session") String dSession,
                                                     @Header("Authorization") String token,
                                                     @Query("votingId") long votingId);
}
