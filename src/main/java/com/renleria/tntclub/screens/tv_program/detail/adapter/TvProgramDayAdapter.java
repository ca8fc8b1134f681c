/*
 * RecyclerView adapter holding the day's TvShowModel list and creating one TvShowViewHolder per
 * row. setInfo replaces the list and marks the final model as last, and the fragment later mutates
 * items through getModels. Item ids come from GuidToIdMap keyed on a show's start and end time.
 */
package com.renleria.tntclub.screens.tv_program.detail.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.repository.tvprogram.models.TvShowModel;
import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.common.GuidToIdMap;

import java.util.ArrayList;
import java.util.Arrays;

public final class TvProgramDayAdapter extends BaseAdapter {

    private ArrayList<TvShowModel> showModels = new ArrayList<>();
    private GuidToIdMap maper = new GuidToIdMap();
    private TvShowClickListener listener;

    public TvProgramDayAdapter(TvShowClickListener listener) {
        this.listener = listener;
        // Stable ids tell RecyclerView to match rows across notifyDataSetChanged by getItemId
        // rather than by position alone.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int position) {
        TvShowModel model = showModels.get(position);
        // Shows with the same start and end time produce the same key.
        return maper.getIdByGuid(model.getStartTime() + model.getEndTime());
    }

    public final void setInfo(TvShowModel[] models) {
        showModels.clear();
        showModels.addAll(Arrays.asList(models));
        // Only the final row is flagged, so the view holder gives it a different background. An
        // empty array skips this, and setLast changes the caller's own model objects.
        if (showModels.size() > 0) showModels.get(showModels.size() - 1).setLast();
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(showModels.get(position));
    }

    @Override
    public int getItemCount() {
        return showModels.size();
    }

    public ArrayList<TvShowModel> getModels() {
        // Returns the live list, not a copy, so changes made through it are what the rows bind.
        return showModels;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TvShowViewHolder(parent, listener);
    }

    /**
     * The interface declares no methods; TvShowViewHolder casts its listener to
     * TvProgramDayFragment to call onClick.
     */
    public interface TvShowClickListener {
    }
}
