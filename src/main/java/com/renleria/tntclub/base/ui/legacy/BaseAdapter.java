/*
 * Adapter base that sends every bind call to a typed hook taking a BaseViewHolder and unbinds
 * holders when they are recycled. Every holder it creates must be a BaseViewHolder, or the casts
 * throw ClassCastException.
 */
package com.renleria.tntclub.base.ui.legacy;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

@Deprecated
public abstract class BaseAdapter<M> extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((BaseViewHolder<M>) holder, position);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        BaseViewHolder vh = (BaseViewHolder) holder;
        vh.unbind();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        BaseViewHolder vh = (BaseViewHolder<M>) holder;
        onBindViewHolder((RecyclerView.ViewHolder) vh, position);
    }

    public void onBindViewHolder(BaseViewHolder<M> holder, int position) {}
}
