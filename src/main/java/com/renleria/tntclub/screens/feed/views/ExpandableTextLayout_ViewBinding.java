/*
 * Butter Knife binding for ExpandableTextLayout. The constructor finds four child views in source
 * by id and writes them into the target's fields. unbind nulls those fields and drops the target,
 * and it can succeed only once.
 */
package com.renleria.tntclub.screens.feed.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;

public class ExpandableTextLayout_ViewBinding implements Unbinder {
  private ExpandableTextLayout target;

  public ExpandableTextLayout_ViewBinding(ExpandableTextLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.textView = Utils.findRequiredViewAsType(source, R.id.feed_expandable_text_text_view, "field 'textView'", TextView.class);
    target.readMoreButton = Utils.findRequiredViewAsType(source, R.id.feed_expandable_text_read_more_button, "field 'readMoreButton'", ReadMoreButton.class);
    target.feedPostButton = Utils.findRequiredViewAsType(source, R.id.feed_expandable_text_button, "field 'feedPostButton'", Button.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.vTitle, "field 'vTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandableTextLayout target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the layout from keeping references to views that are no longer
    // bound.
    target.textView = null;
    target.readMoreButton = null;
    target.feedPostButton = null;
    target.vTitle = null;
  }
}
