/*
 * Attaches the header's eight views to the holder's fields by id, and detaches them on unbind.
 * Butterknife's required lookups make a missing id fail at construction.
 */
package com.renleria.tntclub.screens.profile.adapter.view_holder;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class ProfileHeaderViewHolder_ViewBinding implements Unbinder {
  private ProfileHeaderViewHolder target;

  public ProfileHeaderViewHolder_ViewBinding(ProfileHeaderViewHolder target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bgImageViewHolder = Utils.findRequiredViewAsType(source, R.id.bg_image_view_holder, "field 'bgImageViewHolder'", FrameLayout.class);
    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.bg_image_view, "field 'bgImageView'", ImageView.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_image_view, "field 'profileImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_text_view, "field 'statusTextView'", TextView.class);
    // The divider and spinner are found as plain Views with no type check, and the spinner field
    // takes the progress_bar id.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.loadingSpinner = Utils.findRequiredView(source, R.id.progress_bar, "field 'loadingSpinner'");
  }

  @Override
  public void unbind() {
    ProfileHeaderViewHolder target = this.target;
    // Target is nulled before the fields, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so its methods that touch views must not run.
    target.toolbar = null;
    target.bgImageViewHolder = null;
    target.bgImageView = null;
    target.profileImageView = null;
    target.nameTextView = null;
    target.statusTextView = null;
    target.dividerView = null;
    target.loadingSpinner = null;
  }
}
