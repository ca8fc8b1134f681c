/*
 * ButterKnife binding that finds the RecyclerView with id recycler_view in the fragment's view,
 * failing if it is missing or of another type, and clears the field again on unbind.
 */
package com.renleria.tntclub.screens.games.games_catalog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class GamesCatalogFragment_ViewBinding implements Unbinder {
  private GamesCatalogFragment target;

  public GamesCatalogFragment_ViewBinding(GamesCatalogFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GamesCatalogFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
