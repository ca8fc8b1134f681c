/*
 * Base RecyclerView adapter that holds search suggestions for subclasses to render. setSuggestions
 * replaces the whole list and notifies a full data change, and the item count follows the list
 * size.
 */
package com.renleria.tntclub.screens.toolbar_search;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ToolbarSearchAdapter<T extends ToolbarSearchItem> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    private ArrayList<T> suggestions = new ArrayList<>();

    public ToolbarSearchAdapter() {
        setHasStableIds(false);
    }

    public final void setSuggestions(final List<T> data) {
        // Items are copied into the adapter's own list, so later changes to the caller's list are
        // not seen; a null list throws.
        suggestions.clear();
        suggestions.addAll(data);
        notifyDataSetChanged();
    }

    protected final ArrayList<T> getSuggestions() {
        return suggestions;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }
}
