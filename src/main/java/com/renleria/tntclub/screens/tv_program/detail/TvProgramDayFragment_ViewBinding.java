/*
 * Binds the fragment's recyclerView field to the view with id recycler_view, and unbind clears it
 * again.
 */
package com.renleria.tntclub.screens.tv_program.detail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class TvProgramDayFragment_ViewBinding implements Unbinder {
  private TvProgramDayFragment target;

  @UiThread
  public TvProgramDayFragment_ViewBinding(TvProgramDayFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the layout has no recycler_view, and castView throws if that view
    // is not a RecyclerView.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TvProgramDayFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
