/*
 * Feeds a RecyclerView list whose row 0 is a genre-picker header and whose other rows are game
 * cards, so every game index is shifted by one. setGenres stores the genre list and the selected
 * id and redraws only the header, while setGames replaces the games and redraws every row. On bind
 * the header gets a pair of the selected id and the genre list, and each game row gets one Game.
 */
package com.renleria.tntclub.screens.games.all_games.adapter;

import androidx.core.util.Pair;
import android.view.ViewGroup;

import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.games.models.Game;
import com.renleria.tntclub.domain.games.models.Genre;
import com.renleria.tntclub.screens.games.main_games.adapter.MainGamesType;
import com.renleria.tntclub.screens.games.views.GameCardViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AllGamesAdapter extends BaseAdapter {

    /**
     * Filled by addAll on each setGenres, so later changes to the caller's list object do not
     * reach the adapter.
     */
    private List<Genre> genres = new ArrayList<>();
    private ArrayList<Game> gamesList = new ArrayList<>();
    private long selectedGenre;

    public AllGamesAdapter() {
        // Stable ids let the RecyclerView match rows across notifyDataSetChanged by getItemId
        // rather than by position.
        setHasStableIds(true);
    }

    public void setGenres(List<Genre> genres, long selectedGenre) {
        this.selectedGenre = selectedGenre;
        this.genres.clear();
        this.genres.addAll(genres);
        notifyItemChanged(0);
    }

    public void setGames(List<Game> list) {
        gamesList.clear();
        gamesList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The header gets a fixed id, Integer.MAX_VALUE - 10 (2147483637), while game rows use the
        // game's own id.
        if (position == 0) {
            return Integer.MAX_VALUE - 10;
        }
        // Position 3 maps to gamesList index 2 because of the header row.
        return gamesList.get(position - 1).getId();
    }

    @Override
    public int getItemViewType(int position) {

        return (position == 0 ? AllGamesViewHolderType.HEADER_TYPE : AllGamesViewHolderType.GAME_TYPE).ordinal();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (MainGamesType.values()[viewType] == MainGamesType.HEADER_TYPE) {
            return new AllGamesHeaderViewHolder(parent.getContext());
        }
        return new GameCardViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position == 0) {
            holder.bind(new Pair<>(selectedGenre, genres));
        } else {
            holder.bind(gamesList.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty game list still gives 1 row; for example, 3
        // games give 4 rows.
        return gamesList.size() + 1;
    }
}
