/*
 * Binds the fragment's root frame, swipe-refresh layout and list by id from the given view, and
 * resolves the accent colour from that view's context. unbind nulls the three view fields and
 * detaches the fragment.
 */
package com.renleria.tntclub.screens.promo_voting;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class PromoVotingFragment_ViewBinding implements Unbinder {
  private PromoVotingFragment target;

  public PromoVotingFragment_ViewBinding(PromoVotingFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails the binding here rather
    // than later.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

    Context context = source.getContext();
    target.accentColor = ContextCompat.getColor(context, R.color.color_accent);
  }

  @Override
  public void unbind() {
    PromoVotingFragment target = this.target;
    // A second unbind throws, because target is cleared on the first; accentColor is left as it
    // is, being a plain int.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
