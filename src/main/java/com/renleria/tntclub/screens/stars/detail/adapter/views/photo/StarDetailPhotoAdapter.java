/*
 * Backs the horizontal photo strip on the star detail screen. setModels replaces the whole
 * attachment list and redraws, each row gets a StarDetailPhotoInnerViewHolder bound to its
 * attachment, and item ids are looked up in a GUID map keyed by the attachment's image.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views.photo;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.common.GuidToIdMap;
import com.renleria.tntclub.screens.photo.PhotoDetailAttachment;

import java.util.ArrayList;
import java.util.Arrays;

public final class StarDetailPhotoAdapter extends BaseAdapter {

    private GuidToIdMap maper;
    private ArrayList<PhotoDetailAttachment> models;

    public StarDetailPhotoAdapter() {
        // Stable ids let RecyclerView keep views matched to items across the full reloads done by
        // setModels, and they depend on getItemId below.
        setHasStableIds(true);
        maper = new GuidToIdMap();
        models = new ArrayList<>();
    }

    public final void setModels(PhotoDetailAttachment[] models) {

        // Clearing first means a call with an empty array, as the outer holder's unbind makes,
        // leaves zero rows.
        this.models.clear();
        this.models.addAll(Arrays.asList(models));

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public final long getItemId(int position) {
        return maper.getIdByGuid(models.get(position).getImage());
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(models.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StarDetailPhotoInnerViewHolder(parent);
    }
}
