/*
 * Binds the HeaderFeedView of a FeedSquareHeaderViewHolder by id from source with a required type.
 * unbind nulls the field and the binding's target.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.header;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.views.HeaderFeedView;

public class FeedSquareHeaderViewHolder_ViewBinding implements Unbinder {
  private FeedSquareHeaderViewHolder target;

  public FeedSquareHeaderViewHolder_ViewBinding(FeedSquareHeaderViewHolder target, View source) {
    this.target = target;

    target.headerFeedView = Utils.findRequiredViewAsType(source, R.id.header_feed_view, "field 'headerFeedView'", HeaderFeedView.class);
  }

  @Override
  public void unbind() {
    FeedSquareHeaderViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerFeedView = null;
  }
}
