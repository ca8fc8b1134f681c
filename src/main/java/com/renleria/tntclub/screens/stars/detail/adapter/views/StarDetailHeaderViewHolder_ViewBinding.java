/*
 * Binds a section header's title and show-more text views from the row's view by id, failing when
 * either is missing or of another type; unbind drops both references.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views;

import android.view.View;

import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class StarDetailHeaderViewHolder_ViewBinding implements Unbinder {
  private StarDetailHeaderViewHolder target;

  public StarDetailHeaderViewHolder_ViewBinding(StarDetailHeaderViewHolder target, View source) {
    this.target = target;
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header_text_view, "field 'headerTextView'", TextView.class);
    target.showMoreTextView = Utils.findRequiredViewAsType(source, R.id.show_more_text_view, "field 'showMoreTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    StarDetailHeaderViewHolder target = this.target;
    // The target is cleared first, so a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.headerTextView = null;
    target.showMoreTextView = null;
  }
}
