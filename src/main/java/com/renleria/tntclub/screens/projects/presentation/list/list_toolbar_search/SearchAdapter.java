/*
 * Adapter for project suggestions in the toolbar search: it makes one SearchViewHolder per row and
 * binds it to the suggestion at that position.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search;

import android.view.ViewGroup;

import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.base.view.ViewHolderListener;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel;
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchAdapter;

class SearchAdapter extends ToolbarSearchAdapter<ProjectsListSearchItem> {

    /**
     * Static, so every SearchViewHolder can publish a tapped project here without holding a
     * reference to its adapter.
     */
    public static final ViewHolderListener<ProjectModel> projectsSearchListener = new ViewHolderListener<>();

    @Override
    public BaseViewHolder<ProjectsListSearchItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ProjectsListSearchItem> holder, int position) {
        holder.bind(getSuggestions().get(position));
    }
}
