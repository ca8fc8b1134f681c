/*
 * Stores the row's inner list, found by id recycler_view, in the holder's recyclerView field.
 * unbind clears the field, and a second unbind throws.
 */
package com.renleria.tntclub.screens.stars.list.adapter.views.stars_inner_recycler_holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class StarsInnerRecyclerViewHolder_ViewBinding implements Unbinder {
  private StarsInnerRecyclerViewHolder target;

  public StarsInnerRecyclerViewHolder_ViewBinding(StarsInnerRecyclerViewHolder target, View source) {
    this.target = target;

    // Must finish before the holder's constructor configures recyclerView, which it does right
    // after inflation.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StarsInnerRecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
