/*
 * Fills the activity's pager, background and toolbar from the layout when constructed, and nulls
 * them on unbind. A second unbind throws.
 */
package com.renleria.tntclub.screens.photo;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
  private PhotoDetailActivity target;

  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target, View source) {
    this.target = target;

    // The pager and background are required: a missing id throws, naming the field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.photo_view_pager, "field 'viewPager'", ViewPager.class);
    target.backgroundView = Utils.findRequiredView(source, R.id.photo_background, "field 'backgroundView'");
    // The toolbar is optional and stays null when absent, which initToolbar and
    // onAlphaChangedEvent both check for.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PhotoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.backgroundView = null;
    target.toolbar = null;
  }
}
