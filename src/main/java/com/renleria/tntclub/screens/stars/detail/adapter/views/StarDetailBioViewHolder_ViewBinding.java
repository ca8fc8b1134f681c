/*
 * Binds a biography row: the constructor finds the expandable text layout in the row's view by id
 * and stores it on the holder, and unbind clears it. findRequiredViewAsType throws when the view
 * is missing or of another type.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views;

import android.view.View;

import com.renleria.tntclub.screens.feed.views.ExpandableTextLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class StarDetailBioViewHolder_ViewBinding implements Unbinder {
  private StarDetailBioViewHolder target;

  public StarDetailBioViewHolder_ViewBinding(StarDetailBioViewHolder target, View source) {
    this.target = target;
    target.expandableTextLayout = Utils.findRequiredViewAsType(source, R.id.expandable_text_layout, "field 'expandableTextLayout'", ExpandableTextLayout.class);
  }

  @Override
  public void unbind() {
    StarDetailBioViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.expandableTextLayout = null;
  }
}
