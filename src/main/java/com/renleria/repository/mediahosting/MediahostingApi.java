package com.renleria.repository.mediahosting;

import com.renleria.tntclub.domain.mediahosting.models.SignResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MediahostingApi {

    /**
     * Get sign for upload images to media-hosting
     *
     * @param accept        Accept header
     * @param contentType   Content-Type header
     * @param dSession      Session token
     * @param authorization Authorization header
     * @param groupId       Group for upload
     * @return Sign data
     */
    @GET("/api/mobile/core/mediahosting/sign")
    Observable<SignResponse> getGroupSign(@Header("Accept") String accept, @Header("Content-Type") String contentType,
                                          @Header("d-session") String dSession, @Header("Authorization")
                                                  String authorization, @Query("group") String groupId);

    /**
     * Get url for upload
     *
     * @param dSession Sign
     * @param type     Upload type
     * @param body     Request body
     * @return Server response
     */
    @POST("/getuploadurl/mediahosting/get/upload")
    Observable<ResponseBody> getUploadUrl(@Header("d-session") String dSession, @Query("type") String type, @Body Object body);

    /**
     * Send pictures to media-hosting server
     *
     * @param url      Upload url
     * @param dSession Sign
     * @param body     Multipart post body
     * @return Server response
     */

    @Multipart
    @POST
    Observable<ResponseBody> sendPicture(@Url String url, @Header("d-session") String dSession, @Part
            MultipartBody.Part body);

    /**
     * Send post
     *
     * @param postId   Url to send the post to
     * @param dSession Sign
     * @param text     Post text
     * @param picName  Post image
     * @return Server response
     */
    @POST
    Observable<ResponseBody> sendPost(@Url String postId, @Header("d-session") String dSession, @Query("text") String
            text, @Query("image") String picName);
}
