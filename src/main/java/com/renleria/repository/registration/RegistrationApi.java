/*
 * Retrofit interface for the device registration, auth-token, subscription and logout-redirect
 * calls. Each returns an RxJava stream that sends its request on subscription, and
 * RegistrationApiWorker supplies the argument values.
 */
package com.renleria.repository.registration;

import com.renleria.repository.registration.models.LogOutResp;
import com.renleria.repository.registration.models.RegisterResponse;
import com.renleria.repository.registration.models.TokenResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RegistrationApi {


    /**
     * The path already carries os=android. The other device details are query parameters, and
     * Retrofit leaves out any whose value is null. The worker passes an empty string as the body.
     */
    @POST("/api/mobile/device/register?os=android")
    Observable<RegisterResponse> register(@Header("Accept") String contentType,
                                          @Header("Content-Type") String accept,
                                          @Header("d-session") String dSession,
                                          @Query("osVersion") String osVersion,
                                          @Query("model") String model,
                                          @Query("appVersion") String appVersion,
                                          @Query("push") String pushId,
                                          @Query("gaAdvertiserId") String advertId,
                                          @Query("oneSignalId") String oneSignalId,
                                          @Body Object o);


    /**
     * Unlike register, os is a query argument here, and no model is sent.
     */
    @PUT("/api/mobile/device/update")
    Observable<ResponseBody> update(@Header("Accept") String contentType,
                                    @Header("Content-Type") String accept,
                                    @Header("d-session") String dSession,
                                    @Query("os") String os,
                                    @Query("osVersion") String osVersion,
                                    @Query("appVersion") String appVersion,
                                    @Query("gaAdvertiserId") String advertId,
                                    @Query("push") String pushId,
                                    @Query("oneSignalId") String oneSignalId);


    /**
     * Sends only the Accept, Content-Type and d-session headers, with no Authorization token.
     */
    @GET("/api/mobile/core/auth/token")
    Observable<TokenResponse> getAuthToken(@Header("Accept") String contentType,
                                           @Header("Content-Type") String accept,
                                           @Header("d-session") String dSession);


    /**
     * The boolean itself is the request body. Wrapping the result in Response lets the caller read
     * the status code, because Retrofit then emits non-2xx replies as values rather than errors.
     */
    @PUT("api/mobile/core/auth/subscribe-mailing")
    Single<Response<ResponseBody>> senNewSubscribed(@Body boolean subscribed, @Header("Authorization") String token);

    @POST("/api/mobile/core/auth/subscribe")
    Single<Response<ResponseBody>> sendThatUserSubscribed(@Header("Authorization") String token);

    @GET
    Single<LogOutResp> getGidLogOutRedirectUrl(@Url String validationUrlTemplate,
                                               @Header("d-session") String gidToken);
}
