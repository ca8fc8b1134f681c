/*
 * Holds the header image at the top of the list and moves it at half the scroll distance as the
 * row scrolls away.
 */
package com.renleria.tntclub.screens.games.main_games.adapter;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.games.models.Collection;

import butterknife.BindView;

public class MainGamesHeaderViewHolder extends BaseViewHolder<Collection> {
    @BindView(R.id.header_image_view)
    ImageView headerImageView;

    private int lastTopValueAssigned = 0;

    public MainGamesHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.main_games_header_view_holder);
    }

    public void onScrolled() {
        Rect rect = new Rect();
        itemView.getLocalVisibleRect(rect);
        // Unchanged or negative tops are skipped, so repeated scroll callbacks do no work.
        if (lastTopValueAssigned == rect.top) {
            return;
        } else if (rect.top < 0) {
            return;
        }

        lastTopValueAssigned = rect.top;
        // Example: with 200 pixels of the row scrolled off, top is 200 and the image moves to y =
        // 100.
        headerImageView.setY((float) (lastTopValueAssigned / 2.0));
    }
}
