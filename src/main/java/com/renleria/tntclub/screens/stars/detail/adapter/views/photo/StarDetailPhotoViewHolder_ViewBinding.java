/*
 * Connects StarDetailPhotoViewHolder's recyclerView field to the view with that id in the inflated
 * layout, and clears it again on unbind.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views.photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class StarDetailPhotoViewHolder_ViewBinding implements Unbinder {
    private StarDetailPhotoViewHolder target;

    public StarDetailPhotoViewHolder_ViewBinding(StarDetailPhotoViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws an exception naming the field if the layout lacks this id.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StarDetailPhotoViewHolder target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
