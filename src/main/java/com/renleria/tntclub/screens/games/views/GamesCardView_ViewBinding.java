/*
 * Finds GamesCardView's four child views in the inflated layout and stores them in its fields.
 * unbind clears them again and can succeed only once per binding.
 */
package com.renleria.tntclub.screens.games.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class GamesCardView_ViewBinding implements Unbinder {
    private GamesCardView target;

    public GamesCardView_ViewBinding(GamesCardView target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent or the view
        // has another type, so the layout and these fields must stay in step.
        target.gameImageView = Utils.findRequiredViewAsType(source, R.id.game_image_view, "field 'gameImageView'", ImageView.class);
        target.gameRatingView = Utils.findRequiredViewAsType(source, R.id.game_rating_view, "field 'gameRatingView'", GameRatingView.class);
        target.gameNameTextView = Utils.findRequiredViewAsType(source, R.id.game_name_text_view, "field 'gameNameTextView'", TextView.class);
        target.gamePriceTextView = Utils.findRequiredViewAsType(source, R.id.game_price_text_view, "field 'gamePriceTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        GamesCardView target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameImageView = null;
        target.gameRatingView = null;
        target.gameNameTextView = null;
        target.gamePriceTextView = null;
    }
}
