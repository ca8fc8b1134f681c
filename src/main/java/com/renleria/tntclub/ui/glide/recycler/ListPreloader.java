package com.renleria.tntclub.ui.glide.recycler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;

import java.util.List;

/**
 * The providers that the app's list adapters implement for preloading their images; Glide's own
 * ListPreloader does the preloading (see RecyclerViewPreloader).
 */
public final class ListPreloader {

    private ListPreloader() {
    }

    /** The items to preload for an adapter position, and the Glide request of each. */
    public interface PreloadModelProvider<U> {
        @NonNull
        List<U> getPreloadItems(int position);

        @Nullable
        RequestBuilder<?> getPreloadRequestBuilder(@NonNull U item);
    }

    /** The size to preload an item's image at, null for its own size. */
    public interface PreloadSizeProvider<T> {
        @Nullable
        int[] getPreloadSize(@NonNull T item);
    }
}
