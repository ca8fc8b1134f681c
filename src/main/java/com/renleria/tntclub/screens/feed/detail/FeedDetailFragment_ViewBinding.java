/*
 * Wires a FeedDetailFragment's view fields to the views in its inflated layout and clears them
 * again. The constructor looks up each required id under the source view, casts it to the field's
 * declared type and stores it on the target, then reads one color from resources. unbind() nulls
 * the same view fields and drops the target reference, and it can run only once per instance
 * because a second call throws.
 */
package com.renleria.tntclub.screens.feed.detail;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.ui.TntProjectImageView;
import com.renleria.tntclub.ui.reversed_swipe_refresh.ReversedSwipeRefreshLayout;

public class FeedDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while the bindings are live; unbind() sets it to null, which is how a
   * repeated unbind is detected.
   */
  private FeedDetailFragment target;

  public FeedDetailFragment_ViewBinding(FeedDetailFragment target, View source) {
    this.target = target;

    // Utils.findRequiredView fails when the id is absent under source, and castView fails when the
    // found view is not the named class, with the quoted field name used in the error message; so
    // removing or retyping any of these ids in the layout breaks construction rather than leaving
    // a null field.
    target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.root_view, "field 'rootView'"), R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.videoPlayerContainer = Utils.castView(Utils.findRequiredView(source, R.id.videoPlayerContainer, "field 'videoPlayerContainer'"), R.id.videoPlayerContainer, "field 'videoPlayerContainer'", FrameLayout.class);
    target.headerImageView = Utils.castView(Utils.findRequiredView(source, R.id.ivVideoHeader, "field 'headerImageView'"), R.id.ivVideoHeader, "field 'headerImageView'", TntProjectImageView.class);
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'"), R.id.swipe_refresh, "field 'swipeRefreshLayout'", ReversedSwipeRefreshLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.addCommentLayout = Utils.castView(Utils.findRequiredView(source, R.id.add_comment_layout, "field 'addCommentLayout'"), R.id.add_comment_layout, "field 'addCommentLayout'", RelativeLayout.class);
    target.replayLayout = Utils.castView(Utils.findRequiredView(source, R.id.replay_layout, "field 'replayLayout'"), R.id.replay_layout, "field 'replayLayout'", RelativeLayout.class);
    target.closeReplayImageView = Utils.castView(Utils.findRequiredView(source, R.id.close_replay_image_view, "field 'closeReplayImageView'"), R.id.close_replay_image_view, "field 'closeReplayImageView'", ImageView.class);
    target.replayNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.replay_name_text_view, "field 'replayNameTextView'"), R.id.replay_name_text_view, "field 'replayNameTextView'", TextView.class);
    target.sendCommentImageView = Utils.castView(Utils.findRequiredView(source, R.id.send_comment_image_view, "field 'sendCommentImageView'"), R.id.send_comment_image_view, "field 'sendCommentImageView'", ImageView.class);
    target.commentEditText = Utils.castView(Utils.findRequiredView(source, R.id.comment_edit_text, "field 'commentEditText'"), R.id.comment_edit_text, "field 'commentEditText'", EditText.class);
    target.goDownButton = Utils.castView(Utils.findRequiredView(source, R.id.go_down_button, "field 'goDownButton'"), R.id.go_down_button, "field 'goDownButton'", ImageView.class);

    // The color is resolved through the source view's context, so it follows that context's
    // resources and theme; enabledColor is a plain int and is not reset by unbind().
    Context context = source.getContext();
    target.enabledColor = ContextCompat.getColor(context, R.color.color_accent_third);
  }

  @Override
  public void unbind() {
    FeedDetailFragment target = this.target;
    // Makes unbind single-use: the second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding keeps no reference to the fragment once unbind
    // starts.
    this.target = null;

    // Nulling every bound view lets the fragment outlive its view hierarchy without keeping those
    // views reachable.
    target.rootView = null;
    target.videoPlayerContainer = null;
    target.headerImageView = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.addCommentLayout = null;
    target.replayLayout = null;
    target.closeReplayImageView = null;
    target.replayNameTextView = null;
    target.sendCommentImageView = null;
    target.commentEditText = null;
    target.goDownButton = null;
  }
}
