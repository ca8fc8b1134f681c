/*
 * Logs in at the partner market, then gives the view the cookie to store and the page to show,
 * with the loading view shown during the request. The request ends when the fragment's view is
 * destroyed. On an error, the loading view is hidden before the error is shown.
 */
package com.renleria.tntclub.screens.market;

import android.net.Uri;

import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * The partner market: after the log-in, its session cookie is written for the market page's host
 * and the partner's host, then the page (the config's market menuUrl) is shown.
 */
public class MarketPresenter extends FragmentPresenter<MarketView> {

    private final MarketApiWorker marketApiWorker;
    private final ConfigRepository configRepository;

    MarketPresenter(MarketApiWorker marketApiWorker, ConfigRepository configRepository) {
        this.marketApiWorker = marketApiWorker;
        this.configRepository = configRepository;
    }

    public void marketAuth() {
        getView().showLoading();
        marketApiWorker.marketAuth()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeWith(new AutoDisposable<MarketResponse>() {
                    @Override
                    public void onNext(MarketResponse response) {
                        String url = configRepository.getConfig().getMarket().getMenuUrl();
                        getView().hideLoading();
                        // The cookie goes to the host of the market page and to the domain in the
                        // response, before setFragment loads that page.
                        getView().saveCookie(Uri.parse(url).getHost(), response.getDomain(), response.getCookie());
                        getView().setFragment(url);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().hideLoading();
                        getView().showError(e);
                    }
                });
    }
}
