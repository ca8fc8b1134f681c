/*
 * Contract the catalog presenter drives. showGames always receives the full accumulated list, not
 * only the newest page.
 */
package com.renleria.tntclub.screens.games.games_catalog;

import com.renleria.tntclub.base.view.FragmentView;
import com.renleria.tntclub.domain.games.models.Game;

import java.util.List;

public interface GamesCatalogView extends FragmentView {

    void showGames(List<Game> games);

}
