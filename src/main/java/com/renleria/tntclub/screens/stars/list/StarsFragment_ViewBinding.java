/*
 * Connects the fragment's recyclerView field to the view with id recycler_view inside the given
 * root view, and clears that field again on unbind.
 */
package com.renleria.tntclub.screens.stars.list;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class StarsFragment_ViewBinding implements Unbinder {
  private StarsFragment target;

  public StarsFragment_ViewBinding(StarsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StarsFragment target = this.target;
    // A second unbind call fails here, because target is set to null before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
