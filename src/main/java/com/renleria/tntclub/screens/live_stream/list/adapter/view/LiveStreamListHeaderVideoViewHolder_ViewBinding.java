/*
 * Looks up the five views of the top broadcast row by id and assigns them to the holder's fields:
 * image, status badge, date, description and info layout. unbind clears them again.
 */
package com.renleria.tntclub.screens.live_stream.list.adapter.view;

import android.view.View;

import com.renleria.tntclub.ui.AspectRatioImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class LiveStreamListHeaderVideoViewHolder_ViewBinding implements Unbinder {
  private LiveStreamListHeaderVideoViewHolder target;

  public LiveStreamListHeaderVideoViewHolder_ViewBinding(LiveStreamListHeaderVideoViewHolder target, View source) {
    this.target = target;
    // Each lookup throws when the id is missing or the view has another type; videoImageView must
    // be the app's AspectRatioImageView.
    target.videoImageView = Utils.findRequiredViewAsType(source, R.id.video_image_view, "field 'videoImageView'", AspectRatioImageView.class);
    target.statusBageTextView = Utils.findRequiredViewAsType(source, R.id.status_bage_text_view, "field 'statusBageTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    // infoLayout must be a LinearLayout in the row's layout.
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveStreamListHeaderVideoViewHolder target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // All five fields are nulled, so the holder keeps no references to the row's views.
    target.videoImageView = null;
    target.statusBageTextView = null;
    target.dateTextView = null;
    target.descriptionTextView = null;
    target.infoLayout = null;
  }
}
