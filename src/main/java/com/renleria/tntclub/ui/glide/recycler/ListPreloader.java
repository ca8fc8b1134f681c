package com.renleria.tntclub.ui.glide.recycler;

/**
 * The providers that the app's list adapters implement for preloading their images; Glide's own
 * ListPreloader does the preloading (see RecyclerViewPreloader).
 */
public final class ListPreloader {

    private ListPreloader() {
    }

    /** The items to preload for an adapter position, and the Glide request of each. */
    public interface PreloadModelProvider<U> extends com.bumptech.glide.ListPreloader.PreloadModelProvider<U> {
    }

    /** The size to preload an item's image at. */
    public interface PreloadSizeProvider<T> extends com.bumptech.glide.ListPreloader.PreloadSizeProvider<T> {
    }
}
