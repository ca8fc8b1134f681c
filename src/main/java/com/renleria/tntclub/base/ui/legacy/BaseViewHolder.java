/*
 * ViewHolder base that inflates or takes an item view, binds its ButterKnife fields, injects
 * members from the application scope and keeps the bound model. Subclasses fill their views in
 * bind and release them in unbind, which BaseAdapter calls on recycling.
 */
package com.renleria.tntclub.base.ui.legacy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import toothpick.Scope;
import toothpick.Toothpick;

@Deprecated
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public @Nullable M model;

    private @Nullable Scope scope;

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layout) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));

        init();
    }

    public BaseViewHolder(View itemView) {
        super(itemView);

        init();
    }

    protected final @Nullable Context getContext() {
        return itemView != null ? itemView.getContext() : null;
    }

    /**
     * Both constructors run this once: views are bound before injection, and the view scope opened
     * here is closed again before the method returns.
     */
    protected final void init() {
        ButterKnife.bind(this, itemView);
        scope = Toothpick.openScopes("ViewScope");
        Toothpick.inject(this, Toothpick.openScope("ApplicationScope"));

        Toothpick.closeScope("ViewScope");
    }

    @CallSuper
    public void bind(M model) {
        this.model = model;
    }

    @CallSuper
    public void unbind() {
    }
}
