/*
 * Binds a custom dialog image row's ImageView field from its item view by id through ButterKnife,
 * and clears it on unbind. findRequiredViewAsType throws if the view is missing or has another
 * type, and a second unbind throws.
 */
package com.renleria.tntclub.ui.custom_dialog.view_holder;

import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;

public class CustomDialogImageViewHolder_ViewBinding implements Unbinder {
  private CustomDialogImageViewHolder target;

  public CustomDialogImageViewHolder_ViewBinding(CustomDialogImageViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomDialogImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
