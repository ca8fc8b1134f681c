/*
 * Retrofit interface for the secret feed endpoints: paging the feed, reading single posts and
 * attachments, firing tracking pixels, reading and casting votes, quiz answers and post likes.
 * Each method returns an RxJava type, so a request runs only when its result is subscribed. Most
 * calls take the d-session and Authorization values as parameters, and callers such as
 * FeedSecretApiWorker supply them.
 */
package com.renleria.tntclub.screens.secret_feed_promo.data;

import com.renleria.tntclub.domain.likes.models.LikeActionResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.DoVotingQuizResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.DoVotingResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.GetVotingResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizAnswerResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedQuizDetailResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedResponse;
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingPercentRequest;
import com.renleria.tntclub.screens.feed.feed_repository.model.VotingsPercentResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface FeedSecretApi {

    /**
     * Sends only the Authorization header. Retrofit drops a query parameter whose value is null,
     * so passing null for lastFeedId requests the feed with no dateTo bound.
     */
    @GET("api/mobile/feed/secret")
    Observable<MainFeedResponse> getMainFeed(@Header("Authorization") String token, @Query("count") int size, @Query("dateTo") Long lastFeedId);

    /**
     * Takes no session or token headers, unlike the other reads here.
     */
    @GET("api/mobile/feed/item/{id}")
    Observable<MainFeedResponse> fetchMainFeedPost(@Path("id") String postGuid);

    @GET("api/mobile/feed/attachment/additional")
    Observable<MainFeedAttachment[]> getAdditionalAttachments(@Header("Accept") String contentType, @Header("Content-Type") String type, @Header("d-session") String dSession, @Query("postId") String postGuid);

    @GET
    Completable loadPixel(@Url String pixelUrl);

    @GET("api/mobile/voting/interactive/vote/get")
    Observable<GetVotingResponse> getVoting(@Header("Accept") String type, @Header("Content-Type") String contentType, @Header("d-session") String dSession, @Header("Authorization") String token, @Query("votingId") long id);

    /**
     * The voting ids travel in the request body, serialized by Retrofit's configured converter.
     */
    @POST("api/mobile/voting/interactive/vote/get-batch")
    Observable<VotingsPercentResponse> getVotings(@Header("Accept") String type, @Header("Content-Type") String contentType, @Header("d-session") String dSession, @Header("Authorization") String token, @Body VotingPercentRequest body);

    @FormUrlEncoded
    @POST("api/mobile/quiz/answer")
    Observable<MainFeedQuizAnswerResponse> sendQuizAnswer(@Header("Accept") String type, @Header("d-session") String dSession, @Header("Authorization") String token, @Field("quizId") long quizId, @Field("questionId") long questionId, @Field("answerId") long answerId);

    @FormUrlEncoded
    @POST("api/mobile/voting/quiz/vote")
    Observable<DoVotingQuizResponse> doQuizVoting(@Header("Accept") String type, @Header("d-session") String dSession, @Header("Authorization") String token, @Field("votingId") long votingId, @Field("votingOptionId") long answerId);

    @FormUrlEncoded
    @POST("api/mobile/voting/interactive/vote")
    Observable<DoVotingResponse> doVoting(@Header("Accept") String type, @Header("d-session") String dSession, @Header("Authorization") String token, @Field("votingId") long votingId, @Field("votingOptionId") long answerId);

    @GET("api/mobile/quiz/question/all")
    Observable<MainFeedQuizDetailResponse> getQuizDetail(@Header("Accept") String type, @Header("d-session") String dSession, @Header("Authorization") String token, @Query("quizId") long quizId);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the relative paths above.
     */
    @FormUrlEncoded
    @POST("/api/mobile/likes/post/like")
    Observable<LikeActionResponse> likePost(@Header("Accept") String type, @Header("d-session") String dSession, @Header("Authorization") String token, @Field("id") String postGuid);

    /**
     * Also resolved from the host root; the post guid goes in the query string, because this
     * DELETE sends no body.
     */
    @DELETE("/api/mobile/likes/post/unlike")
    Observable<LikeActionResponse> unlikePost(@Header("Accept") String contentType, @Header("Content-Type") String type, @Header("d-session") String dSession, @Header("Authorization") String token, @Query("id") String postGuid);

    /**
     * The body is an array of post guids, sent through the converter.
     */
    @POST("api/mobile/likes/posts")
    Observable<MainFeedResponse> getPostsLikes(@Header("Accept") String contentType, @Header("d-session") String dSession, @Header("Authorization") String token, @Body String[] body);

}
