/*
 * Connects a VotingOptionViewHolder to its inflated layout. The constructor finds each required
 * view by id in source, casts it to the field's type and stores it, and it reads the accent colour
 * from the view's context. unbind later clears those view references.
 */
package com.renleria.tntclub.screens.voting.adapter.view_holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class VotingOptionViewHolder_ViewBinding implements Unbinder {
  private VotingOptionViewHolder target;

  /**
   * Utils.findRequiredView throws IllegalStateException naming the field when an id is missing,
   * and castView throws when the view has another type, so a layout mismatch fails here rather
   * than in bind.
   */
  public VotingOptionViewHolder_ViewBinding(VotingOptionViewHolder target, View source) {
    this.target = target;

    target.cardView = Utils.castView(Utils.findRequiredView(source, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'", CardView.class);
    target.voteMemberImageView = Utils.castView(Utils.findRequiredView(source, R.id.voting_option_image_view, "field 'voteMemberImageView'"), R.id.voting_option_image_view, "field 'voteMemberImageView'", ImageView.class);
    target.voteMemberNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.voting_name_text_view, "field 'voteMemberNameTextView'"), R.id.voting_name_text_view, "field 'voteMemberNameTextView'", TextView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.vote_member_progress_bar, "field 'progressBar'"), R.id.vote_member_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.percentageTextView = Utils.castView(Utils.findRequiredView(source, R.id.vote_member_percentage_text_view, "field 'percentageTextView'"), R.id.vote_member_percentage_text_view, "field 'percentageTextView'", TextView.class);
    target.buttonLayout = Utils.castView(Utils.findRequiredView(source, R.id.button_layout, "field 'buttonLayout'"), R.id.button_layout, "field 'buttonLayout'", FrameLayout.class);
    target.voteButton = Utils.castView(Utils.findRequiredView(source, R.id.vote_member_vote_button, "field 'voteButton'"), R.id.vote_member_vote_button, "field 'voteButton'", Button.class);
    Context context = source.getContext();
    // Read once here; every bind reuses this value as the default button fill.
    target.accentColor = ContextCompat.getColor(context, R.color.color_accent);
  }

  /**
   * Works once: target is nulled before the fields, so a second call throws "Bindings already
   * cleared.". Only view fields are nulled, and accentColor keeps its int value.
   */
  @Override
  public void unbind() {
    VotingOptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.voteMemberImageView = null;
    target.voteMemberNameTextView = null;
    target.progressBar = null;
    target.percentageTextView = null;
    target.buttonLayout = null;
    target.voteButton = null;
  }
}
