/*
 * Connects the fragment's recyclerView field to the view with id recycler_view inside the given
 * root, and clears it again on unbind. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.renleria.tntclub.screens.games.main_games;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class MainGamesFragment_ViewBinding implements Unbinder {
  private MainGamesFragment target;

  @UiThread
  public MainGamesFragment_ViewBinding(MainGamesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGamesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
