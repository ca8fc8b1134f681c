/*
 * Binds the FooterFeedView of a FeedLikeCommentFooterModel, found by id in source and required to
 * be of that type. unbind clears both it and the binding's own target.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.footer;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.views.FooterFeedView;

public class FeedLikeCommentFooterModel_ViewBinding implements Unbinder {
  private FeedLikeCommentFooterModel target;

  public FeedLikeCommentFooterModel_ViewBinding(FeedLikeCommentFooterModel target, View source) {
    this.target = target;

    target.footerFeedView = Utils.findRequiredViewAsType(source, R.id.footer_feed_view, "field 'footerFeedView'", FooterFeedView.class);
  }

  @Override
  public void unbind() {
    FeedLikeCommentFooterModel target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerFeedView = null;
  }
}
