/*
 * Sends the partner market log-in with two "application/json" values, the device session and the
 * token. The request runs on an io thread, and the MarketResponse is delivered on the main thread.
 */
package com.renleria.tntclub.screens.market;

import com.renleria.tntclub.domain.repository.RegistrationRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Logs the signed-in user in at the partner market with the device session and the user's token.
 */
public class MarketApiWorker {

    private final MarketApi marketApi;
    private final RegistrationRepository registrationRepository;

    MarketApiWorker(MarketApi marketApi, RegistrationRepository registrationRepository) {
        this.marketApi = marketApi;
        this.registrationRepository = registrationRepository;
    }

    public Observable<MarketResponse> marketAuth() {
        // The session and token are read when marketAuth is called, so each call uses the current
        // sign-in.
        return marketApi.marketAuth(
                "application/json",
                "application/json",
                registrationRepository.getDSession(),
                registrationRepository.getToken()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
