/*
 * Binds the single-photo holder's main ImageView, its logo ImageView and a duration TextView from
 * the row view, and nulls them on unbind.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;

public class FeedPhotoViewHolder_ViewBinding implements Unbinder {
  private FeedPhotoViewHolder target;

  public FeedPhotoViewHolder_ViewBinding(FeedPhotoViewHolder target, View source) {
    this.target = target;

    // The field firstImageView reads the id image_view, not first_photo as in the multi-photo
    // holders.
    target.firstImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'firstImageView'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.tvMegafonDuration = Utils.findRequiredViewAsType(source, R.id.tvMegafonDuration, "field 'tvMegafonDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedPhotoViewHolder target = this.target;
    // Unbinding twice throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstImageView = null;
    target.logo = null;
    target.tvMegafonDuration = null;
  }
}
