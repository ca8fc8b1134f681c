/*
 * Loads a collection's games page by page from GamesRepository, collects them in games, and pushes
 * the whole list to GamesCatalogView. setCollectionId must be called first. getGames shows the
 * held games or starts the first load, and loadGames fetches the next page. The fields page,
 * isLastPage and games make up the paging state that the Icepick helper saves and restores.
 */
package com.renleria.tntclub.screens.games.games_catalog;

import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.domain.games.GamesRepository;
import com.renleria.tntclub.domain.games.models.CollectionResponse;
import com.renleria.tntclub.domain.games.models.Game;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class GamesCatalogPresenter extends FragmentPresenter<GamesCatalogView> {

    private GamesRepository gamesRepository;
    private Disposable loadGamesDisposable;

    private long collectionId;

    protected ArrayList<Game> games;
    protected boolean isLastPage;
    protected int page;

    GamesCatalogPresenter(GamesRepository gamesRepository) {
        super();
        // games starts as an empty list so that getGames can call isEmpty before any load has run.
        if (games == null) {
            games = new ArrayList<>();
        }
        this.gamesRepository = gamesRepository;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public void getGames() {
        if (games.isEmpty()) {
            loadGames();
        } else {
            getView().showGames(games);
        }
    }

    public void loadGames() {
        // Skips the request once the last page has arrived or while a request is still running, so
        // repeated scroll triggers do not overlap.
        if (!isLastPage && (loadGamesDisposable == null || loadGamesDisposable.isDisposed())) {
            getView().showLoading();

            loadGamesDisposable = gamesRepository.getCollection(collectionId, page, 20)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .doOnNext(response -> {
                        // Adds only games not already held, compared with contains, so a game
                        // repeated across pages appears once. This runs before onNext, which then
                        // shows the updated list.
                        for (Game game : response.getGames()) {
                            if (!games.contains(game)) {
                                games.add(game);
                            }
                        }
                    })
                    .subscribeWith(new AutoDisposable<CollectionResponse>() {

                        @Override
                        public void onNext(CollectionResponse response) {
                            isLastPage = response.isLastPage();
                            // page advances only on success. After page 0 returns 20 games the
                            // next call asks for page 1, while an error leaves page unchanged so a
                            // retry fetches the same page.
                            page++;
                            getView().showGames(games);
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
