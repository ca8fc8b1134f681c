/*
 * Lays out the main page list as one header row followed by one row per collection, with stable
 * ids taken from the collections. Two collection view holders are built up front and handed out
 * before new ones are inflated. The header holder is kept so that scroll events can move its
 * image. An empty collection list yields no rows at all, not even the header.
 */
package com.renleria.tntclub.screens.games.main_games.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.games.models.Collection;

import java.util.ArrayList;
import java.util.List;

public class MainGamesAdapter extends BaseAdapter<Collection> {

    private List<Collection> collections = new ArrayList<>();

    private MainGamesHeaderViewHolder headerViewHolder;
    private ArrayList<MainGamesCollectionViewHolder> collectionViewHoldersCache = new ArrayList<>();

    public MainGamesAdapter(RecyclerView recyclerView) {
        for (int i = 0; i < 2; ++i) {
            collectionViewHoldersCache.add(new MainGamesCollectionViewHolder(recyclerView));
        }
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        if (position == 0) {
            // The header has no collection, so it gets the fixed id -1. Other rows use their
            // collection's id one position back; for example, position 3 takes collections.get(2).
            return -1;
        }
        return collections.get(position - 1).getId();
    }

    public void setCollections(List<Collection> collections) {
        this.collections.clear();
        // Copies the references into the adapter's own list, so later changes to the caller's list
        // do not show until the next setCollections.
        this.collections.addAll(collections);
        notifyDataSetChanged();
    }

    public void onScrolled() {
        if (headerViewHolder != null) {
            headerViewHolder.onScrolled();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0
                ? MainGamesType.HEADER_TYPE.ordinal()
                : MainGamesType.COLLECTION_TYPE.ordinal();
    }

    @Override
    public BaseViewHolder<Collection> onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (MainGamesType.values()[viewType]) {
            case COLLECTION_TYPE:
                // Each pre-built holder is removed once handed out, so it serves only one row, and
                // later rows inflate new holders.
                if (!collectionViewHoldersCache.isEmpty()) {
                    MainGamesCollectionViewHolder vh = collectionViewHoldersCache.get(0);
                    collectionViewHoldersCache.remove(0);
                    return vh;
                } else {
                    return new MainGamesCollectionViewHolder(parent);
                }
            case HEADER_TYPE:
                // A new header holder replaces the kept one, so onScrolled moves the image of the
                // newest header.
                headerViewHolder = new MainGamesHeaderViewHolder(parent);
                return headerViewHolder;
            default:
                throw new IllegalArgumentException("viewType is not valid");
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Collection> holder, int position) {
        if (position == 0) {
            // The header row binds with a null model.
            holder.bind(null);
        } else {
            holder.bind(collections.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // Without collections the header is dropped too; otherwise one extra row is added for it,
        // so 5 collections give 6 rows.
        if (collections.isEmpty()) {
            return 0;
        } else {
            return collections.size() + 1;
        }
    }
}
