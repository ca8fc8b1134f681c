/*
 * Connects the fragment's recycler view to the view with id recycler_view and clears that link
 * again on unbind.
 */
package com.renleria.tntclub.screens.games.all_games;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class AllGamesFragment_ViewBinding implements Unbinder {
  private AllGamesFragment target;

  @UiThread
  public AllGamesFragment_ViewBinding(AllGamesFragment target, View source) {
    this.target = target;

    // Throws when the layout has no such view or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGamesFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
