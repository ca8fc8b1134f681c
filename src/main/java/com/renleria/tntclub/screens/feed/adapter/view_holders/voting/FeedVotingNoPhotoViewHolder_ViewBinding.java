/*
 * Binds the eight views of a voting option row without a photo (layouts, the title text, a
 * ProgressBar, the percentage text and the vote Button) and nulls each field on unbind. Each found
 * view must be the cast class or a subclass of it, so changing a view type in the layout means
 * changing it here and in the holder too.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.voting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.views.MinTextWidthTextView;

public class FeedVotingNoPhotoViewHolder_ViewBinding implements Unbinder {
  private FeedVotingNoPhotoViewHolder target;

  public FeedVotingNoPhotoViewHolder_ViewBinding(FeedVotingNoPhotoViewHolder target, View source) {
    this.target = target;

    target.animationLayout = Utils.findRequiredViewAsType(source, R.id.animation_layout, "field 'animationLayout'", ViewGroup.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ViewGroup.class);
    target.votingTitleTextView = Utils.findRequiredViewAsType(source, R.id.voting_title_text_view, "field 'votingTitleTextView'", TextView.class);
    // buttonLayout and controlsLayout are typed as FrameLayout and RelativeLayout, unlike the two
    // ViewGroup fields above, so only those containers or their subclasses pass the cast.
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.controlsLayout = Utils.findRequiredViewAsType(source, R.id.controls_layout, "field 'controlsLayout'", RelativeLayout.class);
    // The percentage view must be the feed's MinTextWidthTextView, not a plain TextView.
    target.percentageTextView = Utils.findRequiredViewAsType(source, R.id.percentage_text_view, "field 'percentageTextView'", MinTextWidthTextView.class);
    target.voteButton = Utils.findRequiredViewAsType(source, R.id.vote_button, "field 'voteButton'", Button.class);
  }

  @Override
  public void unbind() {
    FeedVotingNoPhotoViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationLayout = null;
    target.rootView = null;
    target.votingTitleTextView = null;
    target.buttonLayout = null;
    target.progressBar = null;
    target.controlsLayout = null;
    target.percentageTextView = null;
    target.voteButton = null;
  }
}
