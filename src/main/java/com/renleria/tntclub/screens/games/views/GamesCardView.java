/*
 * Shows one game as a clickable card with its icon, title, price and, when present, a rating ring.
 * init inflates the layout into this card, lets ButterKnife fill the child view fields and sets a
 * click handler that opens the detail screen for the bound game. bind then pushes a Game's data
 * into those views.
 */
package com.renleria.tntclub.screens.games.views;

import android.content.Context;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renleria.thtclub.R;
import com.renleria.tntclub.domain.games.models.Game;
import com.renleria.tntclub.screens.games.GamesGlideHelper;
import com.renleria.tntclub.screens.games.GamesNavigator;
import com.renleria.tntclub.utils.ObjectUtils;
import com.renleria.tntclub.utils.TextUtils;

public class GamesCardView extends CardView {

    ImageView gameImageView;

    GameRatingView gameRatingView;

    TextView gameNameTextView;
    TextView gamePriceTextView;

    private Game game;
    private GamesGlideHelper glideHelper;

    public GamesCardView(Context context) {
        super(context);
        init();
    }

    public GamesCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GamesCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        FrameLayout.inflate(getContext(), R.layout.games_card_view, this);
        ButterKnife.bind(this);
        glideHelper = new GamesGlideHelper(this);

        // Reads the game field at click time, so the click opens the game bound most recently.
        setOnClickListener(v -> {
            GamesNavigator.openGameDetail(game, getContext());
        });
    }

    public void bind(Game game) {
        // A null game is ignored, and the card keeps its previous content.
        if (game == null) {
            return;
        }

        // An equal game returns early, skipping a repeat icon load and text updates.
        if (ObjectUtils.equals(this.game, game)) {
            return;
        }

        this.game = game;

        glideHelper.loadGameIcon(gameImageView, game.getIconId());

        TextUtils.bindTextView(game.getTitle(), gameNameTextView);
        TextUtils.bindTextView(game.getPrice(), gamePriceTextView);

        // A null or blank rating removes the ring from layout (GONE) instead of showing zero.
        if (game.getRating() != null && !game.getRating().trim().isEmpty()) {
            gameRatingView.setVisibility(VISIBLE);
            gameRatingView.setProgress(game.getRating());
        } else {
            gameRatingView.setVisibility(GONE);
        }
    }
}
