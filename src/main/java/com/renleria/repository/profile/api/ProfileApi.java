/*
 * Retrofit interface that declares the profile and account HTTP calls. Each method returns an
 * RxJava Single or Observable that sends its request when subscribed. Most calls take the Accept,
 * Content-Type, d-session and Authorization headers as arguments, and ProfileApiWorker fills these
 * in.
 */
package com.renleria.repository.profile.api;

import com.renleria.tntclub.domain.profile.models.CitySuggestion;
import com.renleria.tntclub.domain.profile.models.EditProfileBody;
import com.renleria.tntclub.domain.profile.models.ProfileResponse;
import com.renleria.tntclub.domain.profile.models.UserProfileResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ProfileApi {

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path, while the
     * slash-prefixed paths in this interface resolve from the host root. The two reach the same
     * place only when the base URL has no path.
     */
    @GET("api/mobile/core/user/profile")
    Single<ProfileResponse> loadProfile(@Header("Authorization") String token);

    /**
     * The header annotation decides where each value goes, not the parameter name: contentType
     * becomes the Accept header and accept becomes Content-Type. The same pattern repeats in the
     * methods below.
     */
    @POST("/api/mobile/core/user/profile/avatar/delete")
    Single<ResponseBody> deleteAvatar(@Header("Accept") String contentType,
                                      @Header("Content-Type") String accept,
                                      @Header("d-session") String session,
                                      @Header("Authorization") String token);

    /**
     * The image reference travels as the image query parameter, not in a request body.
     */
    @POST("/api/mobile/core/user/profile/avatar/set")
    Observable<ResponseBody> addAvatar(@Header("Accept") String contentType,
                                       @Header("Content-Type") String accept,
                                       @Header("d-session") String session,
                                       @Header("Authorization") String token,
                                       @Query("image") String url);

    /**
     * EditProfileBody is written into the request body by the configured Retrofit converter.
     */
    @PUT("/api/mobile/core/user/profile/edit")
    Observable<ResponseBody> editProfile(@Header("Accept") String contentType,
                                         @Header("Content-Type") String accept,
                                         @Header("d-session") String session,
                                         @Header("Authorization") String token,
                                         @Body EditProfileBody body);

    /**
     * Relative path like loadProfile. It returns the full user response that ProfilePersistWorker
     * caches.
     */
    @GET("api/mobile/core/user/passmedia-profile")
    Single<UserProfileResponse> getUserResponse(@Header("Accept") String contentType,
                                                @Header("Content-Type") String accept,
                                                @Header("d-session") String session,
                                                @Header("Authorization") String token);

    /**
     * Sends only the Authorization header, with no d-session.
     */
    @GET("/api/pay-reverse/current-id")
    Single<String> getUserId(@Header("Authorization") String token);

    /**
     * Short variant of the passmedia-profile call, with the same four headers, emitted as an
     * Observable.
     */
    @GET("api/mobile/core/user/profile/short")
    Observable<UserProfileResponse> getUserResponseShort(@Header("Accept") String contentType,
                                                         @Header("Content-Type") String accept,
                                                         @Header("d-session") String session,
                                                         @Header("Authorization") String token);

    @GET("/api/mobile/core/auth/logout")
    Observable<ResponseBody> logout(@Header("Accept") String contentType,
                                    @Header("Content-Type") String accept,
                                    @Header("d-session") String session,
                                    @Header("Authorization") String token);

    /**
     * Sends prefix as a query parameter and decodes the reply into a list of CitySuggestion
     * objects.
     */
    @GET("/api/mobile/core/user/profile/city/suggest")
    Observable<List<CitySuggestion>> getCitySuggestion(@Header("Accept") String contentType,
                                                       @Header("Content-Type") String accept,
                                                       @Header("d-session") String session,
                                                       @Header("Authorization") String token,
                                                       @Query("prefix") String prefix);


    @GET
    Single<Object> getProfileFullness(@Url String url, @Header("API-KEY") String token);
}
