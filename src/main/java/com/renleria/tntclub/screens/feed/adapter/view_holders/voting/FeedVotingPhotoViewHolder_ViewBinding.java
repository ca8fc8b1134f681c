/*
 * Connects FeedVotingPhotoViewHolder's view fields to the views under a given layout root. The
 * constructor finds each required view by id and casts it to the field's type, except checkView,
 * which stays a plain View. ButterKnife's Utils throws an IllegalStateException naming the field
 * when an id is missing or a view has the wrong type. unbind reverses this by nulling every field.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.voting;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class FeedVotingPhotoViewHolder_ViewBinding implements Unbinder {

  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private FeedVotingPhotoViewHolder target;

  public FeedVotingPhotoViewHolder_ViewBinding(FeedVotingPhotoViewHolder target, View source) {
    // The target is kept so unbind can later null the same fields it assigns here.
    this.target = target;

    target.mainFrame = Utils.castView(Utils.findRequiredView(source, R.id.main_frame, "field 'mainFrame'"), R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", PercentRelativeLayout.class);
    target.votingOptionImageView = Utils.castView(Utils.findRequiredView(source, R.id.voting_option_image_view, "field 'votingOptionImageView'"), R.id.voting_option_image_view, "field 'votingOptionImageView'", ImageView.class);
    target.checkView = Utils.findRequiredView(source, R.id.check_view, "field 'checkView'");
    target.votingTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.voting_option_title_text_view, "field 'votingTitleTextView'"), R.id.voting_option_title_text_view, "field 'votingTitleTextView'", TextView.class);
    target.buttonLayout = Utils.castView(Utils.findRequiredView(source, R.id.button_layout, "field 'buttonLayout'"), R.id.button_layout, "field 'buttonLayout'", FrameLayout.class);
    target.voteButton = Utils.castView(Utils.findRequiredView(source, R.id.vote_button, "field 'voteButton'"), R.id.vote_button, "field 'voteButton'", Button.class);
    target.percentageTextView = Utils.castView(Utils.findRequiredView(source, R.id.percentage_text_view, "field 'percentageTextView'"), R.id.percentage_text_view, "field 'percentageTextView'", TextView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FeedVotingPhotoViewHolder target = this.target;
    // Unbinding happens only once: target is cleared before the fields, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views of this layout.
    target.mainFrame = null;
    target.container = null;
    target.votingOptionImageView = null;
    target.checkView = null;
    target.votingTitleTextView = null;
    target.buttonLayout = null;
    target.voteButton = null;
    target.percentageTextView = null;
    target.progressBar = null;
  }
}
