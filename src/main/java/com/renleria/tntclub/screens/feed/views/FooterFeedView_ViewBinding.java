/*
 * Butter Knife binding for FooterFeedView. The constructor fills three view fields from source,
 * and unbind clears them and drops the target, working only once.
 */
package com.renleria.tntclub.screens.feed.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;

public class FooterFeedView_ViewBinding implements Unbinder {
  private FooterFeedView target;

  public FooterFeedView_ViewBinding(FooterFeedView target, View source) {
    this.target = target;

    // These are optional lookups, so any of the three fields stays null when the layout has no
    // view with that id, and code using them can meet null.
    target.commentTextView = Utils.findOptionalViewAsType(source, R.id.commentTextView, "field 'commentTextView'", TextView.class);
    target.likeLayout = Utils.findOptionalViewAsType(source, R.id.likeLayout, "field 'likeLayout'", LikeLayout.class);
    target.commentLayout = Utils.findOptionalViewAsType(source, R.id.commentLayout, "field 'commentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FooterFeedView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.commentTextView = null;
    target.likeLayout = null;
    target.commentLayout = null;
  }
}
