/*
 * Asks the worker to log in at authUrl and emits the response body as trimmed text. subscribeOn
 * puts both the request and the body read in map on an io thread, and results arrive on the main
 * thread.
 */
package com.renleria.tntclub.screens.loyalty_deprecated.repository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The older loyalty service: the page to open for the signed-in user.
 */
public class LoyaltyRepository {

    private final LoyaltyApiWorker loyaltyApiWorker;

    LoyaltyRepository(LoyaltyApiWorker loyaltyApiWorker) {
        this.loyaltyApiWorker = loyaltyApiWorker;
    }

    public Observable<String> getAuthorizedUrl(String authUrl) {
        return loyaltyApiWorker.auth(authUrl)
                .map(body -> body.string().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
