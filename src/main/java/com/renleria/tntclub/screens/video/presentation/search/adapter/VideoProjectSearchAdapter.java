/*
 * Suggestion list adapter for video project search. Every row is a VideoProjectSearchViewHolder
 * bound to the suggestion at its position. The static projectsSearchListener is the channel
 * through which view holders report clicks and VideoProjectSearchActivity receives them.
 */
package com.renleria.tntclub.screens.video.presentation.search.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.base.view.ViewHolderListener;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel;
import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchAdapter;
import com.renleria.tntclub.screens.video.presentation.search.ProjectsListSearchItem;

public final class VideoProjectSearchAdapter extends ToolbarSearchAdapter {
  public static final ViewHolderListener<ProjectModel> projectsSearchListener = new ViewHolderListener<>();

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
    // The cast assumes that getSuggestions holds ProjectsListSearchItem values; an item of any
    // other type fails with a ClassCastException.
    baseViewHolder.bind((ProjectsListSearchItem) getSuggestions().get(i));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new VideoProjectSearchViewHolder(viewGroup);
  }
}
