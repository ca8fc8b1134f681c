/*
 * Copies GameRatingView's ring color, text color, outer padding and both stroke widths from app
 * resources. ButterKnife.bind in the view's init reaches it through the View constructor, which
 * hands off to the Context one.
 */
package com.renleria.tntclub.screens.games.views;

import android.content.Context;
import android.content.res.Resources;
import androidx.core.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.renleria.thtclub.R;

public class GameRatingView_ViewBinding implements Unbinder {

    @Deprecated
    public GameRatingView_ViewBinding(GameRatingView target, View source) {
        this(target, source.getContext());
    }

    public GameRatingView_ViewBinding(GameRatingView target, Context context) {
        Resources res = context.getResources();
        target.mCircleColor = ContextCompat.getColor(context, R.color.color_accent);
        target.mTextColor = ContextCompat.getColor(context, R.color.white_color);

        target.outerPadding  = res.getDimensionPixelSize(R.dimen.game_rating_outer_padding);
        target.mCircleWidth  = res.getDimensionPixelSize(R.dimen.game_rating_circle_width);
        // The background ring reuses the progress ring's width resource.
        target.backgroundStrokeWidth  = res.getDimensionPixelSize(R.dimen.game_rating_circle_width);
    }

    /**
     * Nothing to release, since only resource values were copied into the target.
     */
    @Override
    public void unbind() {
    }
}
