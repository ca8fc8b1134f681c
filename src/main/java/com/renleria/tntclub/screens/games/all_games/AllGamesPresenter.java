/*
 * Loads the paged game list for the selected genre and caches games, genres and paging position in
 * fields that survive state saving. The fragment first asks for cached data through getGenres and
 * getAllGames, and only an empty game cache triggers a network load. Later loads come from
 * scrolling or a genre change, and each successful page grows the shared lists and pushes them to
 * the view.
 */
package com.renleria.tntclub.screens.games.all_games;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.presenter.FragmentPresenter;
import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.domain.games.GamesRepository;
import com.renleria.tntclub.domain.games.models.AllResponse;
import com.renleria.tntclub.domain.games.models.Game;
import com.renleria.tntclub.domain.games.models.Genre;
import com.renleria.tntclub.utils.TextUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import icepick.State;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AllGamesPresenter extends FragmentPresenter<AllGamesView> {

    private final GamesRepository gamesRepository;

    @State
    protected ArrayList<Game> games;
    @State
    protected ArrayList<Genre> genres;
    @State
    protected boolean isLastPage;
    @State
    protected int page;
    @State
    protected long genreId;

    private Disposable loadGamesDisposable;

    /**
     * Both lists start empty so the isEmpty checks below work before any state is restored or any
     * data arrives.
     */
    AllGamesPresenter(GamesRepository gamesRepository){
        if (games == null) {
            games = new ArrayList<>();
        }
        if(genres == null) {
            genres = new ArrayList<>();
        }

        this.gamesRepository = gamesRepository;
    }

    public void setGenreId(long id){
        // Picking the current genre again does nothing, while a new genre resets paging and
        // reloads from the first page. The default of 0 matches the id given to the leading
        // all-games entry.
        if(this.genreId != id){
            genreId = id;
            loadAllGames(true);
        }
    }

    public void getGenres() {
        // Genres are not fetched here; with an empty cache they arrive with the next games
        // response.
        if(!genres.isEmpty()){
            getView().showGenres(genres, genreId);
        }
    }

    public void getAllGames() {
        if(games.isEmpty()){
            loadAllGames(true);
        } else {
            getView().showGames(games);
        }
    }

    public void loadAllGames(boolean forceClean) {

        // Only one request runs at a time. A forced reload cancels the one in flight.
        if(loadGamesDisposable != null && !loadGamesDisposable.isDisposed()) {
            if(!forceClean) {
                return;
            }
            loadGamesDisposable.dispose();
        } else if (isLastPage && !forceClean){
            return;
        }

        if(forceClean){
            page = 0;
            isLastPage = false;
            games.clear();
        }

        // Each request asks for 20 games of the current page, and the subscription ends when the
        // fragment's view is destroyed.
        loadGamesDisposable = gamesRepository.getAll(genreId, page, 20)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnNext(allResponse -> {
                    // The genre list is rebuilt only when the response carries genres, and it is
                    // always led by an all-games entry with id 0.
                    if(allResponse.getGenres() != null){
                        genres.clear();
                        genres.add(new Genre(TextUtils.getString(R.string.games_all), 0L));
                        for (Genre genre: allResponse.getGenres()){
                            genres.add(genre);
                        }
                    }
                })
                .doOnNext(allResponse -> {
                    for(Game game: allResponse.getGames()) {
                        // Games already in the list by equals are skipped, so overlapping pages
                        // add no duplicates.
                        if(!games.contains(game)){
                            games.add(game);
                        }
                    }
                })
                .subscribeWith(new AutoDisposable<AllResponse>() {
                    @Override
                    public void onNext(AllResponse response) {
                        isLastPage = response.isLastPage();
                        // The page advances only after success: once page 0 arrives, the next
                        // scroll asks for page 1, and a failed page is requested again.
                        page++;

                        getView().showGames(games);
                        getView().showGenres(genres, genreId);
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
