/*
 * Declares the Retrofit endpoints for the feed screen: single posts and their extra attachments,
 * feed pages, like state and like/unlike actions, interactive and quiz voting, vote percentages, a
 * bare URL hit and quiz questions and answers. Every method returns an RxJava Observable or
 * Completable, so nothing is sent until a caller subscribes. Most methods take the Accept,
 * d-session and Authorization header values as plain arguments instead of fixing them here.
 * FeedApiWorker supplies those values, so callers normally go through it rather than using this
 * interface directly.
 */
package com.renleria.tntclub.screens.feed.feed_repository.api;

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

/**
 * Retrofit builds the implementation, and relative paths here are resolved against the base URL
 * configured where that instance is created.
 */
public interface FeedApi {

    /**
     * Takes only the post id in the path and sends no session or Authorization header, unlike most
     * other calls here.
     */
    @GET("api/mobile/feed/item/{id}")
    Observable<MainFeedResponse> fetchMainFeedPost(@Path("id") String id);

    /**
     * Sends the session header but no Authorization token; the post is chosen by the postId query
     * parameter, and the reply is a bare array of attachments.
     */
    @GET("api/mobile/feed/attachment/additional")
    Observable<MainFeedAttachment[]> getAdditionalAttachments(@Header("Accept") String acceptHeader,
                                                              @Header("Content-Type") String contentTypeHeader,
                                                              @Header("d-session") String sessionHeader,
                                                              @Query("postId") String postId);
    //Лента
    @GET
    Observable<MainFeedResponse> getMainFeed(@Url String url,
                                             @Header("Accept") String acceptHeader,
                                             @Header("Content-Type") String contentTypeHeader,
                                             @Header("d-session") String sessionHeader,
                                             @Header("Authorization") String bearerToken,
                                             @Query("count") int count,
                                             @Query("dateTo") Long dateTo);

    /**
     * Post ids travel as the request body, serialized by whatever converter the Retrofit instance
     * uses, and the reply is parsed as a MainFeedResponse, the same type as a feed page.
     */
    @POST("api/mobile/likes/posts")
    Observable<MainFeedResponse> getPostsLikes(@Header("Accept") String acceptHeader,
                                               @Header("d-session") String sessionHeader,
                                               @Header("Authorization") String bearerToken,
                                               @Body String[] ids);

    //Лайки
    @FormUrlEncoded
    @POST("/api/mobile/likes/post/like")
    Observable<LikeActionResponse> likePost(@Header("Accept") String acceptHeader,
                                            @Header("d-session") String sessionHeader,
                                            @Header("Authorization") String bearerToken,
                                            @Field("id") String postId);

    /**
     * Uses DELETE with the post id in the query string, because this request carries no body. Like
     * likePost, its path starts with a slash, so Retrofit resolves it from the host root and drops
     * any path segment of the base URL.
     */
    @DELETE("/api/mobile/likes/post/unlike")
    Observable<LikeActionResponse> unlikePost(@Header("Accept") String acceptHeader,
                                              @Header("Content-Type") String contentTypeHeader,
                                              @Header("d-session") String sessionHeader,
                                              @Header("Authorization") String bearerToken,
                                              @Query("id") String postId);

    //Голосовалка
    @FormUrlEncoded
    @POST("api/mobile/voting/quiz/vote")
    Observable<DoVotingQuizResponse> doQuizVoting(@Header("Accept") String acceptHeader,
                                                  @Header("d-session") String sessionHeader,
                                                  @Header("Authorization") String bearerToken,
                                                  @Field("votingId") long votingId,
                                                  @Field("votingOptionId") long votingOptionId);

    /**
     * Takes the same two form fields as doQuizVoting, but it posts to the interactive voting path
     * and parses a different response type.
     */
    @FormUrlEncoded
    @POST(value = "api/mobile/voting/interactive/vote")
    Observable<DoVotingResponse> doVoting(@Header("Accept") String acceptHeader,
                                          @Header("d-session") String sessionHeader,
                                          @Header("Authorization") String bearerToken,
                                          @Field("votingId") long votingId,
                                          @Field("votingOptionId") long votingOptionId);

    /**
     * Fetches one voting by its id in the query string; getVotings below does the same for many
     * ids in one request.
     */
    @GET("api/mobile/voting/interactive/vote/get")
    Observable<GetVotingResponse> getVoting(@Header("Accept") String acceptHeader,
                                            @Header("Content-Type") String contentTypeHeader,
                                            @Header("d-session") String sessionHeader,
                                            @Header("Authorization") String bearerToken,
                                            @Query("votingId") long votingId);

    /**
     * Batch form of getVoting: the ids go in a VotingPercentRequest body instead of the query
     * string.
     */
    @POST("api/mobile/voting/interactive/vote/get-batch")
    Observable<VotingsPercentResponse> getVotings(@Header("Accept") String acceptHeader,
                                                  @Header("Content-Type") String contentTypeHeader,
                                                  @Header("d-session") String sessionHeader,
                                                  @Header("Authorization") String bearerToken,
                                                  @Body VotingPercentRequest body);


    @GET
    Completable loadPixel(@Url String url);
    //Викторина
    @FormUrlEncoded
    @POST("api/mobile/quiz/answer")
    Observable<MainFeedQuizAnswerResponse> sendQuizAnswer(@Header("Accept") String acceptHeader,
                                                          @Header("d-session") String sessionHeader,
                                                          @Header("Authorization") String bearerToken,
                                                          @Field("quizId") long quizId,
                                                          @Field("questionId") long questionId,
                                                          @Field("answerId") long answerId);

    /**
     * Loads all questions of one quiz; sendQuizAnswer then refers to them by quizId, questionId
     * and answerId.
     */
    @GET("api/mobile/quiz/question/all")
    Observable<MainFeedQuizDetailResponse> getQuizDetail(@Header("Accept") String acceptHeader,
                                                         @Header("d-session") String sessionHeader,
                                                         @Header("Authorization") String bearerToken,
                                                         @Query("quizId") long quizId);
}
