/*
 * Binds a project row. The constructor finds the image, title, wrapper and role views by id and
 * reads the star_detail_project_padding dimension into topBottomPadding. unbind clears the view
 * fields and throws on a second call.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class StarDetailProjectViewHolder_ViewBinding implements Unbinder {
  private StarDetailProjectViewHolder target;

  public StarDetailProjectViewHolder_ViewBinding(StarDetailProjectViewHolder target, View source) {
    this.target = target;
    target.projectImageView = Utils.findRequiredViewAsType(source, R.id.project_image_view, "field 'projectImageView'", ImageView.class);
    target.projectTitleTextView = Utils.findRequiredViewAsType(source, R.id.project_title_text_view, "field 'projectTitleTextView'", TextView.class);
    target.wrapperLayout = Utils.findRequiredViewAsType(source, R.id.wrapper_layout, "field 'wrapperLayout'", FrameLayout.class);
    target.projectRoleTextView = Utils.findRequiredViewAsType(source, R.id.project_role_text_view, "field 'projectRoleTextView'", TextView.class);
    // getDimensionPixelSize rounds the dimension to whole pixels, and to at least 1 when it is not
    // zero.
    target.topBottomPadding = source.getContext().getResources().getDimensionPixelSize(R.dimen.star_detail_project_padding);
  }

  @Override
  public void unbind() {
    StarDetailProjectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.projectImageView = null;
    target.projectTitleTextView = null;
    target.wrapperLayout = null;
    // topBottomPadding is a plain int, so unbind leaves it untouched.
    target.projectRoleTextView = null;
  }
}
