/*
 * Calls LiveStreamApi with the JSON type headers, the device session and the user's token taken
 * from RegistrationRepository. The values are read when a method is called, so the returned
 * Observable keeps them even if it is subscribed later; LiveStreamRepositoryImpl sets the threads.
 */
package com.renleria.repository.live_stream.api;

import com.renleria.tntclub.domain.live_stream.models.LiveStreamListResponse;
import com.renleria.tntclub.domain.live_stream.models.LiveStreamListVideo;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import io.reactivex.Observable;

/** Live broadcast requests, with the device session and the user's token. */
public class LiveStreamApiWorker {

    private static final String JSON = "application/json";

    private final LiveStreamApi liveStreamApi;
    private final RegistrationRepository registrationRepository;

    public LiveStreamApiWorker(LiveStreamApi liveStreamApi, RegistrationRepository registrationRepository) {
        this.liveStreamApi = liveStreamApi;
        this.registrationRepository = registrationRepository;
    }

    public Observable<LiveStreamListResponse> getListResponse() {
        return liveStreamApi.getListResponse(JSON, JSON, registrationRepository.getDSession(), registrationRepository.getToken());
    }

    public Observable<LiveStreamListVideo> getVideo(String id) {
        // The id goes last, after the four header values, in the order LiveStreamApi.getVideo
        // takes them.
        return liveStreamApi.getVideo(JSON, JSON, registrationRepository.getDSession(), registrationRepository.getToken(), id);
    }
}
