/*
 * Loads the main page game collections from GamesRepository and hands them to the view. The
 * collections list is kept in saved state by Icepick. getMainGames shows the kept list at once
 * when it has entries, and otherwise starts a load, unless one is still running. Loaded
 * collections are merged into the list without duplicates, and the subscription ends when the
 * fragment's view is destroyed.
 */
package com.renleria.tntclub.screens.games.main_games;

import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.domain.games.GamesRepository;
import com.renleria.tntclub.domain.games.models.Collection;
import com.trello.rxlifecycle2.android.FragmentEvent;

import icepick.State;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainGamesPresenter extends FragmentPresenter<MainGamesView> {

    private final GamesRepository gamesRepository;

    @State
    ArrayList<Collection> collections;

    private Disposable loadMainGamesDisposable;

    @Inject
    MainGamesPresenter(GamesRepository gamesRepository) {
        this.gamesRepository = gamesRepository;
        if (collections == null) {
            collections = new ArrayList<>();
        }
    }

    public void getMainGames() {
        // An empty list means nothing was loaded or restored yet, so the repository is asked;
        // otherwise the kept list is shown without a request.
        if (collections.isEmpty()) {
            loadMainGames();
        } else {
            getView().showMainGames(collections);
        }
    }

    private void loadMainGames() {

        // A subscription that is not yet disposed means a load is in flight, so a reload click
        // cannot start a second request.
        if (loadMainGamesDisposable != null && !loadMainGamesDisposable.isDisposed()) {
            return;
        }

        getView().showLoading();

        loadMainGamesDisposable = gamesRepository.getMainPage()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnNext(list -> {
                    // contains relies on Collection equality, so a collection already present from
                    // an earlier emission or restored state is not added twice.
                    for (Collection collection : list) {
                        if (!collections.contains(collection)) {
                            collections.add(collection);
                        }
                    }
                })
                .subscribeWith(new AutoDisposable<List<Collection>>() {
                    @Override
                    public void onNext(List<Collection> collectionsLoaded) {
                        // The view gets the merged list, not just the emitted one, so entries kept
                        // from before stay on screen.
                        getView().showMainGames(collections);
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
