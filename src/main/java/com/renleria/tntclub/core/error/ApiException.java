/*
 * Retrofit interface for error reporting. A POST sends an ApiExceptionBody to the debug endpoint
 * with headers supplied by the caller, and a GET reads the raw body of a full URL given on each
 * call.
 */
package com.renleria.tntclub.core.error;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiException {

    @POST("/api/mobile/core/debug/add")
    Observable<Response<ResponseBody>> addServerException(
            @Header("Accept") String accept,
            @Header("Content-Type") String contentType,
            @Body ApiExceptionBody apiExceptionBody
    );

    @GET
    Observable<ResponseBody> getMyIp(@Url String url);
}
