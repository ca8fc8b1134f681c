package com.renleria.tntclub.screens.music_video;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The music video's stream link, given as plain text at the config's video stream address.
 */
public interface MusicVideoApi {

    @GET
    Observable<ResponseBody> getMusicLink(@Url String url);
}
