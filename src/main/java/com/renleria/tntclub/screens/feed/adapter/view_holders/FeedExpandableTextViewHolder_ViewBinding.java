/*
 * Binds the text view of a FeedExpandableTextViewHolder. The constructor finds it by id in source
 * and requires it to be an ExpandableTextLayout, and unbind sets the field back to null.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.views.ExpandableTextLayout;

public class FeedExpandableTextViewHolder_ViewBinding implements Unbinder {
  private FeedExpandableTextViewHolder target;

  public FeedExpandableTextViewHolder_ViewBinding(FeedExpandableTextViewHolder target, View source) {
    this.target = target;

    target.expandableTextLayout = Utils.findRequiredViewAsType(source, R.id.expandable_text_layout, "field 'expandableTextLayout'", ExpandableTextLayout.class);
  }

  @Override
  public void unbind() {
    FeedExpandableTextViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableTextLayout = null;
  }
}
