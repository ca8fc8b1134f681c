/*
 * Binds the song-voting fragment's root view, swipe-refresh layout and recycler view by id from
 * the inflated layout, after the parent binding has handled the inherited views.
 */
package com.renleria.tntclub.screens.songs.voting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.promo_voting.PromoVotingFragment_ViewBinding;

public class SongsFragment_ViewBinding extends PromoVotingFragment_ViewBinding {
  private SongsFragment target;

  @UiThread
  public SongsFragment_ViewBinding(SongsFragment target, View source) {
    // The parent binding runs first, so inherited views are set before these three.
    super(target, source);

    this.target = target;

    // findRequiredView throws if an id is missing from the layout, and castView throws if the view
    // has the wrong type. Layout edits must keep these ids and widget classes.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'"), R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }
}
