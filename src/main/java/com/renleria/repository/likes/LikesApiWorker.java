/*
 * Sends the like requests to LikesApi, adding the JSON type headers, the device session and the
 * user's token from RegistrationRepository. Session and token are read when a method is called,
 * not when its Observable is subscribed, so an Observable built before log-in still carries the
 * values read at that moment.
 */
package com.renleria.repository.likes;

import com.renleria.tntclub.domain.likes.models.LikeActionResponse;
import com.renleria.tntclub.domain.likes.models.LikesResponse;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import io.reactivex.Observable;

/** Like requests, with the device session and the user's token. */
public class LikesApiWorker {

    private static final String JSON = "application/json";

    private final LikesApi likesApi;
    private final RegistrationRepository registrationRepository;

    public LikesApiWorker(LikesApi likesApi, RegistrationRepository registrationRepository) {
        this.likesApi = likesApi;
        this.registrationRepository = registrationRepository;
    }

    public Observable<LikesResponse> getLikes(String id) {
        return likesApi.getLikes(JSON, JSON, registrationRepository.getDSession(), registrationRepository.getToken(), id);
    }

    public Observable<LikeActionResponse> like(String id) {
        // Passes the JSON value once where getLikes and unlike pass it twice, following the
        // shorter parameter list of LikesApi.like.
        return likesApi.like(JSON, registrationRepository.getDSession(), registrationRepository.getToken(), id);
    }

    public Observable<LikeActionResponse> unlike(String id) {
        return likesApi.unlike(JSON, JSON, registrationRepository.getDSession(), registrationRepository.getToken(), id);
    }
}
