/*
 * Butter Knife binding for LikeLayout. The constructor finds the root layout, heart view and text
 * switcher in source, and unbind nulls them and drops the target, working only once.
 */
package com.renleria.tntclub.screens.feed.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;

public class LikeLayout_ViewBinding implements Unbinder {
  private LikeLayout target;

  public LikeLayout_ViewBinding(LikeLayout target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    // HeartLikeView is cast by type, so the view with this id must be that class or binding
    // throws.
    target.heartLikeView = Utils.findRequiredViewAsType(source, R.id.heart_like_view, "field 'heartLikeView'", HeartLikeView.class);
    target.likeTextSwitcher = Utils.findRequiredViewAsType(source, R.id.like_text_switcher, "field 'likeTextSwitcher'", TextSwitcher.class);
  }

  @Override
  public void unbind() {
    LikeLayout target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.heartLikeView = null;
    target.likeTextSwitcher = null;
  }
}
