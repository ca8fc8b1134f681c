/*
 * Spaces the rows of the projects list; RecyclerView asks for each child's offsets during layout,
 * and they depend on the row's adapter position.
 */
package com.renleria.tntclub.screens.projects.presentation.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.tntclub.screens.projects.presentation.list.adapter.ProjectListAdapter;

/**
 * Spacing of the projects list: 8dp under each project card, 8dp above the first.
 */
final class ProjectListDecorator extends RecyclerView.ItemDecoration {
    private final ProjectListAdapter adapter;

    ProjectListDecorator(ProjectListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 8dp in pixels, truncated: at density 2.75 that is 22.
        int space = (int) (8 * view.getResources().getDisplayMetrics().density);
        int position = parent.getChildAdapterPosition(view);
        outRect.top = position == 0 ? space : 0;
        // A row with no adapter position, as while it is being removed, or one past the adapter's
        // count gets no bottom gap.
        outRect.bottom = position != RecyclerView.NO_POSITION && position < adapter.getItemCount() ? space : 0;
    }
}
