/*
 * Extends the base toolbar activity binding with the detail screen's main container, its video
 * FrameLayout and a plain non-video View, and clears them on unbind.
 */
package com.renleria.tntclub.screens.feed.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseToolbarActivity_ViewBinding;

public class FeedDetailActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private FeedDetailActivity target;

  public FeedDetailActivity_ViewBinding(FeedDetailActivity target, View source) {
    // The base constructor runs first, with the same target and source.
    super(target, source);
    this.target = target;

    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", ViewGroup.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    target.nonVideoView = Utils.findRequiredView(source, R.id.non_video_view, "field 'nonVideoView'");
  }

  @Override
  public void unbind() {
    FeedDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // The base unbind runs after this binding's target is cleared and before its own fields are
    // nulled; a repeated call throws here before reaching the base.
    super.unbind();

    target.mainContainer = null;
    target.videoContainer = null;
    target.nonVideoView = null;
  }
}
