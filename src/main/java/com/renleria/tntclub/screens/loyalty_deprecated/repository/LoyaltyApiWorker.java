/*
 * Calls the LoyaltyApi log-in at the given URL, adding the device session and token from
 * RegistrationRepository.
 */
package com.renleria.tntclub.screens.loyalty_deprecated.repository;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class LoyaltyApiWorker {

    private final LoyaltyApi loyaltyApi;
    private final RegistrationRepository registrationRepository;

    LoyaltyApiWorker(LoyaltyApi loyaltyApi, RegistrationRepository registrationRepository) {
        this.loyaltyApi = loyaltyApi;
        this.registrationRepository = registrationRepository;
    }

    public Observable<ResponseBody> auth(String authUrl) {
        // Both values are read when auth is called, not when the returned Observable is
        // subscribed.
        return loyaltyApi.auth(authUrl, registrationRepository.getDSession(), registrationRepository.getToken());
    }
}
