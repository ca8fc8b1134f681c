/*
 * Finds the voting fragment's root layout, swipe-refresh layout and list by id in the inflated
 * view and stores them in the fragment's fields, and reads the accent colour once; unbind clears
 * the three view fields.
 */
package com.renleria.tntclub.screens.voting;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class VotingFragment_ViewBinding implements Unbinder {
  private VotingFragment target;

  public VotingFragment_ViewBinding(VotingFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The colour is a plain int taken from the view's context, so unbind leaves it in place.
    target.accentColor = ContextCompat.getColor(source.getContext(), R.color.accent);
  }

  @Override
  public void unbind() {
    VotingFragment target = this.target;
    // A second unbind throws, because the first one drops the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
