/*
 * Connects the fragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.renleria.tntclub.screens.projects.presentation.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.ui.TntToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ProjectsListFragment_ViewBinding implements Unbinder {
  private ProjectsListFragment target;

  public ProjectsListFragment_ViewBinding(ProjectsListFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout and castView checks the view's
    // class, so a layout without recycler_view, goUpButton or toolbar fails here rather than later
    // with a null.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.goUbButton = Utils.castView(Utils.findRequiredView(source, R.id.goUpButton, "field 'goUbButton'"), R.id.goUpButton, "field 'goUbButton'", FloatingActionButton.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", TntToolbar.class);
  }

  @Override
  public void unbind() {
    ProjectsListFragment target = this.target;
    // A second unbind throws because the first one set target to null. Nulling the fields leaves
    // the fragment holding no views once its view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.goUbButton = null;
    target.toolbar = null;
  }
}
