/*
 * Sends the promo voting requests through the API interface that the base worker creates, adding
 * the session and token from the registration repository to each call. The voting itself arrives
 * as a raw body that Gson turns into the class the caller passes. A vote returns the raw body, and
 * the user's results come back already typed.
 */
package com.renleria.tntclub.screens.promo_voting.repository.api;

import com.google.gson.Gson;
import com.renleria.tntclub.base.repository.api.BaseApiWorker;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingResponse;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingResultResponse;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

/**
 * The promo voting requests with the user's session and token; a voting is read into the response
 * class that the screen asks for.
 */
public class PromoVotingApiWorker extends BaseApiWorker {
    /**
     * Passed as the JSON media type argument of each call; getVotingResponse and getVotingResult
     * take it twice.
     */
    private static final String JSON = "application/json";

    private final RegistrationRepository registrationRepository;
    private final PromoVotingApi promoVotingApi;

    PromoVotingApiWorker(RegistrationRepository registrationRepository) {
        this.registrationRepository = registrationRepository;
        this.promoVotingApi = createApi(PromoVotingApi.class);
    }

    private String token() {
        String token = registrationRepository.getToken();
        // A missing token is sent as an empty string rather than null.
        return token == null ? "" : token;
    }

    public <T extends PromoVotingResponse> Observable<T> getVotingResponse(String votingName, Class<T> tClass) {
        return promoVotingApi.getVotingResponse(votingName, JSON, JSON, registrationRepository.getDSession(), token())
                .map(body -> new Gson().fromJson(body.string(), tClass));
    }

    public Observable<ResponseBody> doVoting(long votingId, long votingOptionId) {
        return promoVotingApi.doVoting(JSON, registrationRepository.getDSession(), token(), votingId, votingOptionId);
    }

    public Observable<PromoVotingResultResponse> getVotingResult(long votingId) {
        return promoVotingApi.getVotingResult(JSON, JSON, registrationRepository.getDSession(), token(), votingId);
    }
}
