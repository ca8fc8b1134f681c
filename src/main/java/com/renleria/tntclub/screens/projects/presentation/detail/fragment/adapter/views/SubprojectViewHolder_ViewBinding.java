/*
 * Looks up the subproject row's title text view and divider inside the source view and stores them
 * on the holder's fields. The unbind method nulls both fields, so the holder stops referencing
 * those views.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubprojectViewHolder_ViewBinding implements Unbinder {
  private SubprojectViewHolder target;

  public SubprojectViewHolder_ViewBinding(SubprojectViewHolder target, View source) {
    this.target = target;

    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.divider = Utils.findRequiredView(source, com.renleria.thtclub.R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    SubprojectViewHolder target = this.target;
    // A second unbind finds the target already cleared and fails here, so each binding may be
    // unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.divider = null;
  }
}
