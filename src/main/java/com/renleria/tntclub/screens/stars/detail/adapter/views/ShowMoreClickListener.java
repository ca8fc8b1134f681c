/*
 * Routes a debounced click on the show-more view to StarDetailShowMoreViewHolder.onShowMoreClick;
 * the base class drops rapid repeat clicks before doClick runs.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ShowMoreClickListener extends DebouncingOnClickListener {
    final StarDetailShowMoreViewHolder target;

    ShowMoreClickListener(StarDetailShowMoreViewHolder target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onShowMoreClick();
    }
}
