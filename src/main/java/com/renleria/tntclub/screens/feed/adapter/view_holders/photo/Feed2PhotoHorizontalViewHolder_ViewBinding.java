/*
 * Binds the two ImageViews of a Feed2PhotoHorizontalViewHolder by their ids in source. Each lookup
 * fails when the view is missing or is not an ImageView, and unbind nulls both fields.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;

public class Feed2PhotoHorizontalViewHolder_ViewBinding implements Unbinder {
  private Feed2PhotoHorizontalViewHolder target;

  public Feed2PhotoHorizontalViewHolder_ViewBinding(Feed2PhotoHorizontalViewHolder target, View source) {
    this.target = target;

    target.firstPhoto = Utils.findRequiredViewAsType(source, R.id.first_photo, "field 'firstPhoto'", ImageView.class);
    target.secondPhoto = Utils.findRequiredViewAsType(source, R.id.second_photo, "field 'secondPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    Feed2PhotoHorizontalViewHolder target = this.target;
    // After the first unbind, target is null and further calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstPhoto = null;
    target.secondPhoto = null;
  }
}
