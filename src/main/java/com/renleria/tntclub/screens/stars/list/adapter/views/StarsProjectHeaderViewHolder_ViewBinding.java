/*
 * Looks up the header image view by id header_image_view in the inflated row and stores it in the
 * holder. unbind clears the field, and a second unbind throws because target is already null.
 */
package com.renleria.tntclub.screens.stars.list.adapter.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.ui.TntProjectImageView;

public class StarsProjectHeaderViewHolder_ViewBinding implements Unbinder {
  private StarsProjectHeaderViewHolder target;

  public StarsProjectHeaderViewHolder_ViewBinding(StarsProjectHeaderViewHolder target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id or the view is not a TntProjectImageView.
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'headerImageView'", TntProjectImageView.class);
  }

  @Override
  public void unbind() {
    StarsProjectHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImageView = null;
  }
}
