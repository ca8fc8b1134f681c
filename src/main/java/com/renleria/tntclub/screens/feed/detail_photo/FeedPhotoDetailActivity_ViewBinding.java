/*
 * ButterKnife binding for FeedPhotoDetailActivity that builds on the photo screen's binding. The
 * superclass constructor binds the inherited views first, then this one finds the comment layout,
 * the comment text and the like layout. unbind clears both levels.
 */
package com.renleria.tntclub.screens.feed.detail_photo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.photo.PhotoDetailActivity_ViewBinding;
import com.renleria.tntclub.screens.feed.views.LikeLayout;

public class FeedPhotoDetailActivity_ViewBinding extends PhotoDetailActivity_ViewBinding {
  private FeedPhotoDetailActivity target;

  public FeedPhotoDetailActivity_ViewBinding(FeedPhotoDetailActivity target, View source) {
    super(target, source);
    this.target = target;

    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.commentTextView = Utils.findRequiredViewAsType(source, R.id.comment_text_view, "field 'commentTextView'", TextView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", LikeLayout.class);
  }

  @Override
  public void unbind() {
    FeedPhotoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // This class's own target is checked and cleared before the parent's unbind runs, so a
    // repeated call throws here without reaching the parent.
    super.unbind();

    target.commentLayout = null;
    target.commentTextView = null;
    target.likeLayout = null;
  }
}
