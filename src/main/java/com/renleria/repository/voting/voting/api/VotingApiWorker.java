/*
 * Sends voting requests with the JSON type headers, the device session and the user's token from
 * RegistrationRepository. Each request exists twice: VotingApi gives Observables and VotingApiKt
 * gives Retrofit Calls, both fed the same arguments. Session and token are read when a method is
 * called, not when the result is subscribed or executed.
 */
package com.renleria.repository.voting.voting.api;

import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.domain.voting.models.VotingResponse;
import com.renleria.tntclub.domain.voting.models.VotingResultResponse;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;

/** Voting requests, with the device session and the user's token that the API asks for. */
public class VotingApiWorker {

    private static final String JSON = "application/json";

    private final VotingApi votingApi;
    /**
     * Backs the three Call methods; the Observable methods go through votingApi.
     */
    private final VotingApiKt votingApiKt;
    private final RegistrationRepository registrationRepository;

    public VotingApiWorker(VotingApi votingApi, VotingApiKt votingApiKt, RegistrationRepository registrationRepository) {
        this.votingApi = votingApi;
        this.votingApiKt = votingApiKt;
        this.registrationRepository = registrationRepository;
    }

    /**
     * A missing token becomes an empty string, so every request method passes a non-null token;
     * e.g. getToken returning null gives "".
     */
    private String token() {
        String token = registrationRepository.getToken();
        return token == null ? "" : token;
    }

    public Observable<ResponseBody> doVoting(long votingId, long votingOptionId) {
        return votingApi.doVoting(JSON, registrationRepository.getDSession(), token(), votingId, votingOptionId);
    }

    public Observable<VotingResponse> getVotingResponse(String votingName) {
        return votingApi.getVotingResponse(votingName, JSON, JSON, registrationRepository.getDSession(), token());
    }

    public Observable<VotingResultResponse> getVotingResult(long votingId) {
        return votingApi.getVotingResult(JSON, JSON, registrationRepository.getDSession(), token(), votingId);
    }

    /**
     * The Call is only created here; the caller must execute or enqueue it, and a Retrofit Call
     * runs once, so repeating the request needs a new Call from this method.
     */
    public Call<VotingResponse> getVotingResponseCall(String votingName) {
        return votingApiKt.getVotingResponseCall(votingName, JSON, JSON, registrationRepository.getDSession(), token());
    }

    public Call<ResponseBody> doVotingCall(long votingId, long votingOptionId) {
        return votingApiKt.doVotingCall(JSON, registrationRepository.getDSession(), token(), votingId, votingOptionId);
    }

    public Call<VotingResultResponse> getVotingResultCall(long votingId) {
        return votingApiKt.getVotingResultCall(JSON, JSON, registrationRepository.getDSession(), token(), votingId);
    }
}
