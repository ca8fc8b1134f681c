/*
 * Contract the presenter uses to hand loaded collections to the screen, on top of the base
 * fragment view calls.
 */
package com.renleria.tntclub.screens.games.main_games;

import com.renleria.tntclub.base.view.FragmentView;
import com.renleria.tntclub.domain.games.models.Collection;

import java.util.List;

public interface MainGamesView extends FragmentView {
    void showMainGames(List<Collection> collections);
}
