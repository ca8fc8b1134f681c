/*
 * Retrofit interface with one synchronous GET that sends a sample hash and a user name as query
 * parameters and returns SampleStateResponce.
 */
package com.galvadex.services.network;

import com.galvadex.services.SampleStateResponce;

import retrofit.http.GET;
import retrofit.http.Query;

public interface AudioSearchApi {
    @GET("/utilities/getSampleNewState.php")
    SampleStateResponce getSampleNewState(
            @Query("sample_hash") String sample_hash,
            @Query("user_name") String user_name
    );
}
