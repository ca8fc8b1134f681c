/*
 * Attaches the action row's icon and title views to the holder's fields by id, and detaches them
 * on unbind.
 */
package com.renleria.tntclub.screens.profile.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class ProfileActionViewHolder_ViewBinding implements Unbinder {
  private ProfileActionViewHolder target;

  public ProfileActionViewHolder_ViewBinding(ProfileActionViewHolder target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws if the id is missing or the view has another
    // type.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileActionViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.titleTextView = null;
  }
}
