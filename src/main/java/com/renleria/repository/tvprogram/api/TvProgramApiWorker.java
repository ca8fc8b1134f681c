/*
 * Wraps TvProgramApi so that callers pass only a show key or a day. Each method fills in the JSON
 * content headers and reads the auth token from RegistrationRepository; the schedule call also
 * reads the d-session value. Results come back as the API's Observables with no extra mapping.
 */
package com.renleria.repository.tvprogram.api;

import com.renleria.repository.tvprogram.models.SubscribeShowBody;
import com.renleria.repository.tvprogram.models.SubscribeShowResp;
import com.renleria.repository.tvprogram.models.TvShowModel;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import io.reactivex.Observable;

public class TvProgramApiWorker {
    private final RegistrationRepository registrationRepository;
    private final TvProgramApi api;

    /**
     * Package-private: instances come from TvProgramApiWorker__Factory, which resolves both
     * dependencies from its scope.
     */
    TvProgramApiWorker(RegistrationRepository registrationRepository,
                       TvProgramApi api) {
        this.registrationRepository = registrationRepository;
        this.api = api;
    }

    /**
     * The token is read when this method runs, not when the Observable is subscribed, so an
     * Observable already built keeps the token it was built with.
     */
    public final Observable<SubscribeShowResp> subscribeToShow(String showKey) {
        return api.subscribeToShow("application/json",
                                   registrationRepository.getToken(),
                                   new SubscribeShowBody(showKey));
    }

    public final Observable<SubscribeShowResp> unsubscribeToShow(String showKey) {
        return api.unsubscribeToShow("application/json",
                                     registrationRepository.getToken(),
                                     new SubscribeShowBody(showKey));
    }

    /**
     * Sends JSON for both Accept and Content-Type, while subscribe and unsubscribe set only
     * Content-Type.
     */
    public final Observable<TvShowModel[]> getProgramForDay(String day) {
        return api.getProgramForDay("application/json",
                                    "application/json",
                                    registrationRepository.getDSession(),
                                    registrationRepository.getToken(),
                                    day);
    }
}
