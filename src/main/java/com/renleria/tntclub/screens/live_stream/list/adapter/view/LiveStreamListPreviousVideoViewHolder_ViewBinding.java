/*
 * Binds the past broadcast row's image, title and date views by id when the holder is created, and
 * clears them on unbind.
 */
package com.renleria.tntclub.screens.live_stream.list.adapter.view;

import android.view.View;

import com.renleria.tntclub.ui.AspectRatioImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class LiveStreamListPreviousVideoViewHolder_ViewBinding implements Unbinder {
  private LiveStreamListPreviousVideoViewHolder target;

  public LiveStreamListPreviousVideoViewHolder_ViewBinding(LiveStreamListPreviousVideoViewHolder target, View source) {
    this.target = target;
    // Each lookup throws when the id is missing or the type differs; the image must be the app's
    // AspectRatioImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AspectRatioImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveStreamListPreviousVideoViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling the three fields lets the holder drop the row's views.
    target.imageView = null;
    target.titleTextView = null;
    target.dateTextView = null;
  }
}
