/*
 * Binds a video row's preview image, title, date and separator views from the row's view by id,
 * each required and checked against its type. unbind nulls them and refuses to run twice.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views;

import android.view.View;

import com.renleria.tntclub.ui.AspectRatioImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class StarDetailVideoViewHolder_ViewBinding implements Unbinder {
  private StarDetailVideoViewHolder target;

  public StarDetailVideoViewHolder_ViewBinding(StarDetailVideoViewHolder target, View source) {
    this.target = target;
    // The preview must be an AspectRatioImageView, so a view of any other type under this id makes
    // binding throw.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AspectRatioImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", TextView.class);
    // The separator is only looked up as a plain View.
    target.separatorView = Utils.findRequiredViewAsType(source, R.id.separator_view, "field 'separatorView'", View.class);
  }

  @Override
  public void unbind() {
    StarDetailVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imageView = null;
    target.titleTextView = null;
    target.dateTextView = null;
    target.separatorView = null;
  }
}
