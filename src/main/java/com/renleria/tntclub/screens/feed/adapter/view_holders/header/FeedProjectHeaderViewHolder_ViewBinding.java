/*
 * Binds the header image of a FeedProjectHeaderViewHolder. The view is found by id in source and
 * must be a TntProjectImageView, and unbind nulls it.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.header;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;
import com.renleria.tntclub.ui.TntProjectImageView;

public class FeedProjectHeaderViewHolder_ViewBinding implements Unbinder {
  private FeedProjectHeaderViewHolder target;

  public FeedProjectHeaderViewHolder_ViewBinding(FeedProjectHeaderViewHolder target, View source) {
    this.target = target;

    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'headerImageView'", TntProjectImageView.class);
  }

  @Override
  public void unbind() {
    FeedProjectHeaderViewHolder target = this.target;
    // unbind works once; after target is cleared, another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImageView = null;
  }
}
