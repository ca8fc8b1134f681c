/*
 * Butter Knife binding for HeaderFeedView. The constructor finds the profile image, name, post
 * time and social icon views in source, and unbind nulls them and drops the target, working only
 * once.
 */
package com.renleria.tntclub.screens.feed.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;

public class HeaderFeedView_ViewBinding implements Unbinder {
  private HeaderFeedView target;

  public HeaderFeedView_ViewBinding(HeaderFeedView target, View source) {
    this.target = target;

    // Each lookup is required, so binding throws at the first id that is missing or points to a
    // view of the wrong type.
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.postTimeTextView = Utils.findRequiredViewAsType(source, R.id.postTimeTextView, "field 'postTimeTextView'", TextView.class);
    target.socialIconImageView = Utils.findRequiredViewAsType(source, R.id.socialIconImageView, "field 'socialIconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeaderFeedView target = this.target;
    // A second unbind throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImageView = null;
    target.nameTextView = null;
    target.postTimeTextView = null;
    target.socialIconImageView = null;
  }
}
