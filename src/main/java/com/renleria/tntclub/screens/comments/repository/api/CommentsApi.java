/*
 * Retrofit interface declaring the HTTP endpoints for comments and comment likes. Each method
 * takes its Accept value, d-session token and Authorization value as header parameters.
 * Form-encoded POSTs take no Content-Type parameter because Retrofit sets the form type itself.
 * Responses are adapted to RxJava Observable or Completable types. The leading slash in each path
 * makes it resolve from the host root rather than under any path in the base URL.
 */
package com.renleria.tntclub.screens.comments.repository.api;

import com.renleria.tntclub.domain.likes.models.LikeActionResponse;
import com.renleria.tntclub.screens.comments.repository.model.AddCommentResponse;
import com.renleria.tntclub.screens.comments.repository.model.GetCommentsResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommentsApi {


    /**
     * Retrofit leaves out a null query value, so a call with lastCommentId null sends only postId
     * and count. count is a primitive and is always sent.
     */
    @GET("/api/mobile/comments/inverse/get")
    Observable<GetCommentsResponse> getCommentInverse(@Header("Accept") String apiVersion,
                                                      @Header("Content-Type") String contentType,
                                                      @Header("d-session") String dSessionToken,
                                                      @Header("Authorization") String bearerToken,
                                                      @Query("postId") String postIds,
                                                      @Query("lastCommentId") String lastCommentId,
                                                      @Query("count")int count);

    @GET("/api/mobile/comments/get")
    Observable<GetCommentsResponse> getComments(@Header("Accept") String apiVersion,
                                                @Header("Content-Type") String contentType,
        @Header("d-session") String dSessionToken,
        @Header("Authorization") String bearerToken,
        @Query("postId") String postIds,
        @Query("lastCommentId") String lastCommentId);

    /**
     * Selects by commentId rather than paging by lastCommentId.
     */
    @GET("/api/mobile/comments/focus/get")
    Observable<GetCommentsResponse> getCommentsForFocus(@Header("Accept") String apiVersion,
                                                            @Header("Content-Type") String contentType,
                                                            @Header("d-session") String dSessionToken,
                                                            @Header("Authorization") String bearerToken,
                                                            @Query("postId") String postIds,
                                                            @Query("commentId") String commentId);

    /**
     * The comment id goes in a form field named id, whereas unlikeComment sends the same id as a
     * query parameter.
     */
    @FormUrlEncoded
    @POST("/api/mobile/likes/comment/like")
    Observable<LikeActionResponse> likeComment(@Header("Accept") String like2,
        @Header("d-session") String dSessionToken,
        @Header("Authorization") String bearerToken,
        @Field("id") String commentId);

    /**
     * The id array is sent as the request body, so its encoding depends on the converter set on
     * the Retrofit instance, and the reply reuses GetCommentsResponse.
     */
    @POST("/api/mobile/likes/comments")
    Observable<GetCommentsResponse> getCommentsLikes(@Header("Accept") String like3,
        @Header("Content-Type") String contentType,
        @Header("d-session") String dSessionToken,
        @Header("Authorization") String bearerToken,
        @Body String[] commentsIds);

    /**
     * A Completable ignores the response body and only signals whether the request succeeded or
     * failed.
     */
    @FormUrlEncoded
    @POST("/api/mobile/comments/report")
    Completable reportComment(@Header("Accept") String like2,
                                  @Header("d-session") String dSessionToken,
                                  @Header("Authorization") String bearerToken,
                                  @Field("commentId") String commentId);


    /**
     * This is declared as a DELETE with no body, so the id travels in the URL query.
     */
    @DELETE("/api/mobile/likes/comment/unlike")
    Observable<LikeActionResponse> unlikeComment(@Header("Accept") String like2,
                                                 @Header("Content-Type") String contentType,
        @Header("d-session") String dSessionToken,
        @Header("Authorization") String bearerToken,
        @Query("id") String commentId);

    /**
     * Retrofit skips a null form field, so calling with answeredCommentId null sends the form
     * without that field at all.
     */
    @FormUrlEncoded
    @POST("/api/mobile/comments/add")
    Observable<AddCommentResponse> addComment(@Header("Accept") String apiVersion,
                                              @Header("d-session") String dSessionToken,
                                              @Header("Authorization") String bearerToken,
                                              @Field("uuid") String uuid,
                                              @Field("postId") String postId,
                                              @Field("answeredCommentId") String answeredCommentId,
                                              @Field("text") String text);

    /**
     * Like addComment and editComment, the result is parsed as AddCommentResponse.
     */
    @DELETE("/api/mobile/comments/delete")
    Observable<AddCommentResponse> deleteComment(@Header("Accept") String apiVersion,
                                              @Header("Content-Type") String contentType,
                                              @Header("d-session") String dSessionToken,
                                              @Header("Authorization") String bearerToken,
                                              @Query("postId") String postId,
                                              @Query("commentId") String commentId);

    /**
     * Unlike addComment there is no uuid field, and the comment is identified by postId and
     * commentId.
     */
    @FormUrlEncoded
    @POST("/api/mobile/comments/edit")
    Observable<AddCommentResponse> editComment(@Header("Accept") String apiVersion,
                                               @Header("d-session") String dSessionToken,
                                               @Header("Authorization") String bearerToken,
                                               @Field("postId") String postId,
                                               @Field("commentId") String commentId,
                                               @Field("answeredCommentId") String answeredCommentId,
                                               @Field("text") String text);

}
