/*
 * Wires the show-more holder's R.id.text_view to a debounced ShowMoreClickListener, and unbind
 * removes that wiring again.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class StarDetailShowMoreViewHolder_ViewBinding implements Unbinder {

    private StarDetailShowMoreViewHolder target;

    private View view7f0a0607;

    public StarDetailShowMoreViewHolder_ViewBinding(StarDetailShowMoreViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the view; the description string names the
        // method that needed the view.
        view = Utils.findRequiredView(source, R.id.text_view, "method 'onShowMoreClick'");
        view7f0a0607 = view;
        view.setOnClickListener(new ShowMoreClickListener(target));
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The listener and both references are dropped so that the view no longer holds the
        // holder.
        view7f0a0607.setOnClickListener(null);
        view7f0a0607 = null;

        target = null;
    }
}
