/*
 * Wraps a newly created GamesCardView as a list item holder, and bind hands each Game first to the
 * base holder and then to the card for display.
 */
package com.renleria.tntclub.screens.games.views;

import android.content.Context;

import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.games.models.Game;

public class GameCardViewHolder extends BaseViewHolder<Game> {

    private GamesCardView gamesCardView;

    public GameCardViewHolder(Context context) {
        super(new GamesCardView(context));
        gamesCardView = (GamesCardView) itemView;
    }

    public void bind(Game game) {
        super.bind(game);
        gamesCardView.bind(game);
    }
}
