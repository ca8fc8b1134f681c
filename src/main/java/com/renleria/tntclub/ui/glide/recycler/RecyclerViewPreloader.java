/*
 * Adapts the app's own preload provider interfaces onto Glide's ListPreloader and feeds it the
 * scroll state of a RecyclerView. The constructor wraps the model provider in Glide's interface,
 * passing both calls straight through. It also turns the size provider into Glide's three-argument
 * form, ignoring the adapter and per-item positions. onScrolled reads the first visible row, the
 * visible span and the item count, and forwards them to Glide only when one of the three differs
 * from what it last forwarded.
 */
package com.renleria.tntclub.ui.glide.recycler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

/**
 * Preloads the images of the rows ahead of the scroll direction of a RecyclerView with a linear
 * layout manager, through Glide's ListPreloader.
 */
public class RecyclerViewPreloader<T> extends RecyclerView.OnScrollListener {

    /**
     * How many items ahead Glide preloads when the caller passes no maximum.
     */
    private static final int DEFAULT_MAX_PRELOAD = 5;

    private final com.bumptech.glide.ListPreloader<T> listPreloader;
    /**
     * The state last handed to Glide. Starting at -1 makes the first call past the guard always
     * forward, because Math.abs never yields -1 for the span.
     */
    private int lastFirstVisible = -1;
    private int lastVisibleCount = -1;
    private int lastItemCount = -1;

    public RecyclerViewPreloader(Fragment fragment, ListPreloader.PreloadModelProvider<T> modelProvider,
                                 ListPreloader.PreloadSizeProvider<T> sizeProvider) {
        this(fragment, modelProvider, sizeProvider, DEFAULT_MAX_PRELOAD);
    }

    public RecyclerViewPreloader(Fragment fragment, ListPreloader.PreloadModelProvider<T> modelProvider,
                                 ListPreloader.PreloadSizeProvider<T> sizeProvider, int maxPreload) {
        // Glide.with(fragment) ties the preload requests to the fragment's lifecycle.
        listPreloader = new com.bumptech.glide.ListPreloader<>(Glide.with(fragment),
                new com.bumptech.glide.ListPreloader.PreloadModelProvider<T>() {
                    @NonNull
                    @Override
                    public List<T> getPreloadItems(int position) {
                        return modelProvider.getPreloadItems(position);
                    }

                    @Nullable
                    @Override
                    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull T item) {
                        return modelProvider.getPreloadRequestBuilder(item);
                    }
                },
                (item, adapterPosition, perItemPosition) -> sizeProvider.getPreloadSize(item), maxPreload);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Without a LinearLayoutManager there are no first and last visible positions to read, and
        // without an adapter there is no item count, so the scroll is ignored.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager) || recyclerView.getAdapter() == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        // This is the distance between the first and last visible positions. For example, rows 4
        // to 9 on screen give abs(4 - 9) = 5.
        int visibleCount = Math.abs(firstVisible - layoutManager.findLastVisibleItemPosition());
        int itemCount = recyclerView.getAdapter().getItemCount();
        // Skipping unchanged states keeps Glide from being told the same window again on every
        // pixel of scrolling within the same rows.
        if (firstVisible != lastFirstVisible || visibleCount != lastVisibleCount || itemCount != lastItemCount) {
            // The first argument is the list view, which is null because there is no AbsListView
            // here.
            listPreloader.onScroll(null, firstVisible, visibleCount, itemCount);
            lastFirstVisible = firstVisible;
            lastVisibleCount = visibleCount;
            lastItemCount = itemCount;
        }
    }
}
