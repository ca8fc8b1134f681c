/*
 * Gives every row of the broadcasts list an id string and a row kind. Both are fixed when the row
 * is built, by the subclass's constructor.
 */
package com.renleria.tntclub.screens.live_stream.list.adapter.view_model;

/** A row of the live broadcasts list. */
public abstract class BaseLiveStreamListViewModel {
    /**
     * Subclasses prefix the id with their kind, so the same broadcast in two kinds yields two
     * different ids.
     */
    private final String id;
    private final ListViewType viewType;

    public BaseLiveStreamListViewModel(String id, ListViewType viewType) {
        this.id = id;
        this.viewType = viewType;
    }

    public String getId() {
        return id;
    }

    public ListViewType getViewType() {
        return viewType;
    }
}
