/*
 * Binds the seven-photo holder's views from its row view: seven ImageViews, a TextView and a plain
 * shadow View, and nulls all nine fields on unbind. All nine ids are required.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;

public class Feed7PhotoHorizontalViewHolder_ViewBinding implements Unbinder {
  private Feed7PhotoHorizontalViewHolder target;

  public Feed7PhotoHorizontalViewHolder_ViewBinding(Feed7PhotoHorizontalViewHolder target, View source) {
    this.target = target;

    // The view is cast to TextView; a view of another type under this id throws
    // IllegalStateException, as does a missing one.
    target.morePhotoTextView = Utils.findRequiredViewAsType(source, R.id.more_photo_text_view, "field 'morePhotoTextView'", TextView.class);
    target.firstPhoto = Utils.findRequiredViewAsType(source, R.id.first_photo, "field 'firstPhoto'", ImageView.class);
    target.secondPhoto = Utils.findRequiredViewAsType(source, R.id.second_photo, "field 'secondPhoto'", ImageView.class);
    target.thirdPhoto = Utils.findRequiredViewAsType(source, R.id.third_photo, "field 'thirdPhoto'", ImageView.class);
    target.fourthPhoto = Utils.findRequiredViewAsType(source, R.id.fourth_photo, "field 'fourthPhoto'", ImageView.class);
    target.fivePhoto = Utils.findRequiredViewAsType(source, R.id.five_photo, "field 'fivePhoto'", ImageView.class);
    target.sixPhoto = Utils.findRequiredViewAsType(source, R.id.six_photo, "field 'sixPhoto'", ImageView.class);
    target.sevenPhoto = Utils.findRequiredViewAsType(source, R.id.seven_photo, "field 'sevenPhoto'", ImageView.class);
    // findRequiredView returns the view without a type cast, so any View class under shadow_view
    // works, but the id must still exist.
    target.shadowView = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
  }

  @Override
  public void unbind() {
    Feed7PhotoHorizontalViewHolder target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.morePhotoTextView = null;
    target.firstPhoto = null;
    target.secondPhoto = null;
    target.thirdPhoto = null;
    target.fourthPhoto = null;
    target.fivePhoto = null;
    target.sixPhoto = null;
    target.sevenPhoto = null;
    target.shadowView = null;
  }
}
