package com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views;

import android.view.ViewGroup;

/**
 * The persons section title of the detail list: its show-more control lists the remaining persons
 * in place, through the listener, instead of opening the persons screen.
 */
public class ProjectPersonsFooterViewHolder extends ProjectPersonsHeaderViewHolder {
    private final PersonsShowMoreListener listener;

    public ProjectPersonsFooterViewHolder(ViewGroup parent, PersonsShowMoreListener listener) {
        super(parent);
        this.listener = listener;
    }

    @Override
    void onShowMoreClick() {
        listener.onShowMoreClicked();
    }

    public interface PersonsShowMoreListener {
        void onShowMoreClicked();
    }
}
