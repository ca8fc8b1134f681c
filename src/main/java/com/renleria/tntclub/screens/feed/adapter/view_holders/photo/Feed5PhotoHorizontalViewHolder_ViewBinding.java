/*
 * Binds the horizontal five-photo holder's five ImageView fields to their ids in the row view and
 * releases them on unbind; the fifth uses the id five_photo.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;

public class Feed5PhotoHorizontalViewHolder_ViewBinding implements Unbinder {
  private Feed5PhotoHorizontalViewHolder target;

  public Feed5PhotoHorizontalViewHolder_ViewBinding(Feed5PhotoHorizontalViewHolder target, View source) {
    this.target = target;

    // The layout must hold all five ids as ImageViews; otherwise construction throws
    // IllegalStateException with the quoted field name in the message.
    target.firstPhoto = Utils.findRequiredViewAsType(source, R.id.first_photo, "field 'firstPhoto'", ImageView.class);
    target.secondPhoto = Utils.findRequiredViewAsType(source, R.id.second_photo, "field 'secondPhoto'", ImageView.class);
    target.thirdPhoto = Utils.findRequiredViewAsType(source, R.id.third_photo, "field 'thirdPhoto'", ImageView.class);
    target.fourthPhoto = Utils.findRequiredViewAsType(source, R.id.fourth_photo, "field 'fourthPhoto'", ImageView.class);
    target.fivePhoto = Utils.findRequiredViewAsType(source, R.id.five_photo, "field 'fivePhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    Feed5PhotoHorizontalViewHolder target = this.target;
    // The binding can be released once; a second call meets the null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstPhoto = null;
    target.secondPhoto = null;
    target.thirdPhoto = null;
    target.fourthPhoto = null;
    target.fivePhoto = null;
  }
}
