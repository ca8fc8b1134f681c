/*
 * Shows one collection as a row: its title, a more link and up to four game cards inside a
 * weighted LinearLayout. Clicking more posts an OpenGamesCollectionEvent with the bound collection
 * on the default EventBus, and does nothing if no collection is bound yet. Each bind reads the
 * current orientation. Portrait fits two cards and landscape fits four, and cards without a
 * matching game are hidden.
 */
package com.renleria.tntclub.screens.games.main_games.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.games.models.Collection;
import com.renleria.tntclub.domain.games.models.Game;
import com.renleria.tntclub.screens.games.GamesEvents;
import com.renleria.tntclub.screens.games.views.GamesCardView;
import com.renleria.tntclub.utils.TextUtils;
import com.renleria.tntclub.utils.ViewUtils;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

public class MainGamesCollectionViewHolder extends BaseViewHolder<Collection> {
    @BindView(R.id.category_name_text_view)
    TextView categoryNameTextView;

    @BindView(R.id.more_text_view)
    TextView moreTextView;

    @BindView(R.id.cells_layout)
    LinearLayout cellsLayout;

    @BindView(R.id.first_game_card_view)
    GamesCardView firstGameCardView;
    @BindView(R.id.second_game_card_view)
    GamesCardView secondGameCardView;

    @BindView(R.id.third_game_card_view)
    GamesCardView thirdGameCardView;

    @BindView(R.id.fourth_game_card_view)
    GamesCardView fourthGameCardView;

    /**
     * Fixed card order: index i of this array shows game i of the collection.
     */
    private GamesCardView[] cardViews = {
            firstGameCardView,
            secondGameCardView,
            thirdGameCardView,
            fourthGameCardView
    };

    public MainGamesCollectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.main_games_category_view_holder);
        moreTextView.setOnClickListener(v -> {
            if (model == null) return;
            EventBus.getDefault().post(new GamesEvents.OpenGamesCollectionEvent(model));
        });
    }

    @Override
    public void bind(Collection model) {
        super.bind(model);
        TextUtils.bindTextView(model.getTitle(), categoryNameTextView);
        Game[] games = model.getGames();
        final boolean isPortrait = ViewUtils.isPortrait();

        cellsLayout.setWeightSum(isPortrait ? 2 : 4); // в портретной ориентации помещаются 2 карточки, в альбомной 4

        for (int i = 0; i < cardViews.length; ++i) {
            if (isPortrait && (i == 2 || i == 3)) { // в портретной ориентации третья и четвёртая карточки скрыты
                cardViews[i].setVisibility(View.GONE);
            } else {
                // Example: three games in landscape show cards 0 to 2 and hide card 3. In
                // portrait, cards 2 and 3 are hidden whatever the count, and a single game shows
                // card 0 only.
                if (games.length > i) {
                    // Visibility is set on every branch because holders are reused, so a card
                    // hidden for one collection must be shown again for the next.
                    cardViews[i].setVisibility(View.VISIBLE);
                    cardViews[i].bind(games[i]);
                } else {
                    cardViews[i].setVisibility(View.GONE);
                }
            }
        }
    }
}
