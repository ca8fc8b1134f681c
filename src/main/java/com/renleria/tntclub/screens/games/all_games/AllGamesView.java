/*
 * Lets the presenter push the game list, and the genre list together with the selected genre's id,
 * to the screen.
 */
package com.renleria.tntclub.screens.games.all_games;

import com.renleria.tntclub.base.view.FragmentView;
import com.renleria.tntclub.domain.games.models.Game;
import com.renleria.tntclub.domain.games.models.Genre;

import java.util.List;

public interface AllGamesView extends FragmentView {

    void showGames(List<Game> games);

    void showGenres(List<Genre> genres, long activeGenre);

}
