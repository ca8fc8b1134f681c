/*
 * Contract the detail presenter drives, adding only the call that delivers a freshly loaded or
 * cached game response.
 */
package com.renleria.tntclub.screens.games.game_detail;

import com.renleria.tntclub.base.view.FragmentView;
import com.renleria.tntclub.domain.games.models.GameResponse;

public interface GameDetailView extends FragmentView {
    void showGameDetail(GameResponse response);
}
