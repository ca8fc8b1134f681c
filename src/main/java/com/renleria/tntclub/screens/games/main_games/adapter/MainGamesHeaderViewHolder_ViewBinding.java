/*
 * Finds the header ImageView by id in the given root and stores it in the holder, failing with an
 * error naming the field if it is missing or of another type. unbind clears the field and throws
 * IllegalStateException if called a second time.
 */
package com.renleria.tntclub.screens.games.main_games.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class MainGamesHeaderViewHolder_ViewBinding implements Unbinder {
  private MainGamesHeaderViewHolder target;

  @UiThread
  public MainGamesHeaderViewHolder_ViewBinding(MainGamesHeaderViewHolder target, View source) {
    this.target = target;

    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'headerImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGamesHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImageView = null;
  }
}
