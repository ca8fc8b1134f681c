/*
 * Declares the authorization endpoints for Retrofit, each returning an RxJava Observable of the
 * parsed response, or the raw ResponseBody for the two setters. The phone number goes to
 * validatePhone or validateRegistration, and checkValidationCode takes a session id and the typed
 * code. setName and setEmail also carry the d-session header and an Authorization header. Accept
 * and Content-Type are parameters on every call rather than fixed annotations, so the caller
 * supplies them each time.
 */
package com.renleria.tntclub.screens.authorization.authorization_repository.api;

import com.renleria.tntclub.screens.authorization.authorization_repository.model.CheckValidationResponse;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.InstructionResponse;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.ValidateMethodResponse;
import com.renleria.tntclub.screens.authorization.authorization_repository.model.ValidatePhoneResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AuthApi {
    /**
     * The setter returns the raw ResponseBody, leaving any reading of the reply to the caller.
     */
    @PUT("/api/mobile/core/auth/email/set")
    Observable<ResponseBody> setEmail(@Header("Accept") String accept, @Header("Content-Type") String contentType, @Header("d-session") String dSession, @Query("email") String email, @Header("Authorization") String authorization, @Body Object body);

    @PUT("/api/mobile/core/auth/name/set")
    Observable<ResponseBody> setName(@Header("Accept") String accept, @Header("Content-Type") String contentType, @Header("d-session") String dSession, @Query("name") String name, @Header("Authorization") String authorization, @Body Object body);

    @POST("/api/mobile/core/auth/phone/validate/method")
    Observable<ValidateMethodResponse> validatePhone(@Header("Accept") String accept, @Header("Content-Type") String contentType, @Query("number") String number, @Body Object body);

    /**
     * A GET carries no body, so the session id and the code travel as query parameters next to the
     * d-session header.
     */
    @GET("/api/mobile/core/auth/phone/validation/check")
    Observable<CheckValidationResponse> checkValidationCode(@Header("Accept") String accept, @Header("Content-Type") String contentType, @Header("d-session") String dSession, @Query("sessionId") String sessionId, @Query("code") String code);

    /**
     * The installed flag goes out as the query value true or false.
     */
    @GET("/api/mobile/core/auth/manual/telegram")
    Observable<InstructionResponse> getTelegramInstructions(@Header("Accept") String accept, @Header("Content-Type") String contentType, @Query("installed") boolean installed);

    @GET("/api/mobile/core/auth/manual/sms")
    Observable<InstructionResponse> getSmsInstructions(@Header("Accept") String accept, @Header("Content-Type") String contentType);

    /**
     * Unlike validatePhone, this call also sends the chosen validation method as a query
     * parameter.
     */
    @POST("/api/mobile/core/auth/phone/validate")
    Observable<ValidatePhoneResponse> validateRegistration(@Header("Accept") String accept, @Header("Content-Type") String contentType, @Query("number") String number, @Query("method") String method, @Body Object body);
}
