package com.renleria.tntclub.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled down to within a few rows of its end.
 */
public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private static final int THRESHOLD = 3;

    private final LinearLayoutManager layoutManager;

    public LoadMoreScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract int getItemCount();

    public abstract void loadMore();

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0) return;
        if (layoutManager.findLastVisibleItemPosition() >= getItemCount() - THRESHOLD) {
            loadMore();
        }
    }
}
