/*
 * Binds the text view of the star page's feed error row from the row's view by id, throwing if it
 * is missing or not a TextView. unbind clears it and throws when called a second time.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views.feed;

import android.view.View;

import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class StarDetailFeedErrorViewHolder_ViewBinding implements Unbinder {
  private StarDetailFeedErrorViewHolder target;

  public StarDetailFeedErrorViewHolder_ViewBinding(StarDetailFeedErrorViewHolder target, View source) {
    this.target = target;
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    StarDetailFeedErrorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.textView = null;
  }
}
