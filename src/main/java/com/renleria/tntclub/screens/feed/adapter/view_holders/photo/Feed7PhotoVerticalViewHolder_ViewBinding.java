/*
 * Connects the seven-photo holder's fields to the views of its inflated layout and detaches them
 * again. The constructor looks up each id in source and assigns the view to the matching field of
 * target. unbind nulls every one of those fields and may run only once per binding object.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

@SuppressWarnings("unchecked")
public class Feed7PhotoVerticalViewHolder_ViewBinding implements Unbinder {
  private Feed7PhotoVerticalViewHolder target;

  public Feed7PhotoVerticalViewHolder_ViewBinding(Feed7PhotoVerticalViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, and castView throws when the
    // found view is not the field's type. So a layout missing any of these views fails here, while
    // the holder is being built, rather than later in bind.
    target.firstPhoto = Utils.castView(Utils.findRequiredView(source, R.id.first_photo, "field 'firstPhoto'"), R.id.first_photo, "field 'firstPhoto'", ImageView.class);
    target.secondPhoto = Utils.castView(Utils.findRequiredView(source, R.id.second_photo, "field 'secondPhoto'"), R.id.second_photo, "field 'secondPhoto'", ImageView.class);
    target.thirdPhoto = Utils.castView(Utils.findRequiredView(source, R.id.third_photo, "field 'thirdPhoto'"), R.id.third_photo, "field 'thirdPhoto'", ImageView.class);
    target.fourthPhoto = Utils.castView(Utils.findRequiredView(source, R.id.fourth_photo, "field 'fourthPhoto'"), R.id.fourth_photo, "field 'fourthPhoto'", ImageView.class);
    target.fivePhoto = Utils.castView(Utils.findRequiredView(source, R.id.five_photo, "field 'fivePhoto'"), R.id.five_photo, "field 'fivePhoto'", ImageView.class);
    target.sixPhoto = Utils.castView(Utils.findRequiredView(source, R.id.six_photo, "field 'sixPhoto'"), R.id.six_photo, "field 'sixPhoto'", ImageView.class);
    target.sevenPhoto = Utils.castView(Utils.findRequiredView(source, R.id.seven_photo, "field 'sevenPhoto'"), R.id.seven_photo, "field 'sevenPhoto'", ImageView.class);
    // No cast is needed because shadowView is declared as a plain View.
    target.shadowView = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
    target.morePhotoTextView = Utils.castView(Utils.findRequiredView(source, R.id.more_photo_text_view, "field 'morePhotoTextView'"), R.id.more_photo_text_view, "field 'morePhotoTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    Feed7PhotoVerticalViewHolder target = this.target;
    // target doubles as the bound flag: it is set to null before the fields are cleared, so a
    // second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstPhoto = null;
    target.secondPhoto = null;
    target.thirdPhoto = null;
    target.fourthPhoto = null;
    target.fivePhoto = null;
    target.sixPhoto = null;
    target.sevenPhoto = null;
    target.shadowView = null;
    target.morePhotoTextView = null;
  }
}
