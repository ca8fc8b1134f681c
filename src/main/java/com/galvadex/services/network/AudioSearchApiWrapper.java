/*
 * Builds the AudioSearchApi client for a base URL with Retrofit logging turned off, and forwards
 * getSampleNewState to it. The call is synchronous, so it blocks the calling thread until the
 * response arrives.
 */
package com.galvadex.services.network;

import com.galvadex.services.SampleStateResponce;

import java.net.URL;

import retrofit.RestAdapter;

public class AudioSearchApiWrapper {
    protected AudioSearchApi api;

    public AudioSearchApiWrapper(URL url) {
        RestAdapter.Builder builder = new RestAdapter.Builder();
        RestAdapter adapter = builder
                .setEndpoint(url.toString())
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build();

        api = adapter.create(AudioSearchApi.class);
    }

    public SampleStateResponce getSampleNewState(String sample_hash, String user_name) {
        return api.getSampleNewState(sample_hash, user_name);
    }
}
