/*
 * Grid adapter that renders each Game as a GameCardViewHolder, working from its own copy of the
 * list.
 */
package com.renleria.tntclub.screens.games.games_catalog;

import android.view.ViewGroup;

import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.games.models.Game;
import com.renleria.tntclub.screens.games.views.GameCardViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GamesCatalogAdapter extends BaseAdapter {

    private ArrayList<Game> games = new ArrayList<>();

    public GamesCatalogAdapter() {
        setHasStableIds(true);
    }

    public void setGames(List<Game> games) {
        // Clears the list and copies the new items in rather than keeping the caller's list, so
        // later changes to that list appear only after the next setGames call. Every call redraws
        // all rows.
        this.games.clear();
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // With stable ids on, each row's id is its game's id, so a game with id 42 keeps id 42 at
        // any position.
        return games.get(position).getId();
    }

    @Override
    public GameCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameCardViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(games.get(position));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

}
