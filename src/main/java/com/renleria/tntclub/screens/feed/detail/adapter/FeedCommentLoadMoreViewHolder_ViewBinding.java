/*
 * ButterKnife binding for FeedCommentLoadMoreViewHolder. The constructor finds the container, the
 * read-more text and the spinner in the item view and stores them in the holder's fields. unbind
 * clears those fields again, and it may run only once per binding.
 */
package com.renleria.tntclub.screens.feed.detail.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.renleria.thtclub.R;

public class FeedCommentLoadMoreViewHolder_ViewBinding implements Unbinder {
  private FeedCommentLoadMoreViewHolder target;

  public FeedCommentLoadMoreViewHolder_ViewBinding(FeedCommentLoadMoreViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item layout or holds a view of another
    // class.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.readMoreTextView = Utils.findRequiredViewAsType(source, R.id.read_more_text_view, "field 'readMoreTextView'", TextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    FeedCommentLoadMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.readMoreTextView = null;
    target.spinKitView = null;
  }
}
