/*
 * Loads one game's details from GamesRepository and pushes them to GameDetailView, keeping the
 * last response in gameResponse so that repeated requests, or a presenter restored by its Icepick
 * helper, reuse it. getGameDetail is the entry point, loadGameDetail starts the request, and the
 * subscriber fills the cache.
 */
package com.renleria.tntclub.screens.games.game_detail;

import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.domain.games.GamesRepository;
import com.renleria.tntclub.domain.games.models.GameResponse;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

public class GameDetailPresenter extends FragmentPresenter<GameDetailView> {

    private final GamesRepository repository;
    GameResponse gameResponse;

    private Disposable loadGameDetailDisposable;

    GameDetailPresenter(GamesRepository repository) {
        this.repository = repository;
    }

    public void getGameDetail(long id) {
        // When a response is cached, the id argument is ignored and the stored response is shown.
        if (gameResponse != null) {
            getView().showGameDetail(gameResponse);
        } else {
            loadGameDetail(id);
        }
    }

    private void loadGameDetail(long id) {

        // A request starts only when none is running, so a second call made while the first is in
        // flight sees a live disposable and does nothing.
        if (loadGameDetailDisposable == null || loadGameDetailDisposable.isDisposed()) {

            getView().showLoading();

            // The subscription is bound to the fragment's DESTROY_VIEW event, so it stops
            // delivering results once that view is destroyed.
            loadGameDetailDisposable = repository.getGameDetail(id)
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribeWith(new AutoDisposable<GameResponse>() {

                        @Override
                        public void onNext(GameResponse response) {
                            getView().showGameDetail(response);
                            gameResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            getView().showError(e);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        }
    }

}
