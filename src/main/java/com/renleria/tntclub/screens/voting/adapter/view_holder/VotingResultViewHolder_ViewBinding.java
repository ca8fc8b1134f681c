/*
 * Connects a VotingResultViewHolder to its layout. The constructor looks up five required views by
 * id, casts each to its field's type and stores it, and unbind nulls them again.
 */
package com.renleria.tntclub.screens.voting.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class VotingResultViewHolder_ViewBinding implements Unbinder {
  private VotingResultViewHolder target;

  /**
   * A missing id or a view of another type throws here, from Utils.findRequiredView or
   * Utils.castView, before bind ever runs.
   */
  public VotingResultViewHolder_ViewBinding(VotingResultViewHolder target, View source) {
    this.target = target;

    target.cardView = Utils.castView(Utils.findRequiredView(source, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'", CardView.class);
    target.votingOptionImageView = Utils.castView(Utils.findRequiredView(source, R.id.voting_option_image_view, "field 'votingOptionImageView'"), R.id.voting_option_image_view, "field 'votingOptionImageView'", ImageView.class);
    target.votingNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.voting_name_text_view, "field 'votingNameTextView'"), R.id.voting_name_text_view, "field 'votingNameTextView'", TextView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.vote_member_progress_bar, "field 'progressBar'"), R.id.vote_member_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.percentageTextView = Utils.castView(Utils.findRequiredView(source, R.id.vote_member_percentage_text_view, "field 'percentageTextView'"), R.id.vote_member_percentage_text_view, "field 'percentageTextView'", TextView.class);
  }

  /**
   * Works once: target is nulled before the fields, so a second call throws "Bindings already
   * cleared.".
   */
  @Override
  public void unbind() {
    VotingResultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.votingOptionImageView = null;
    target.votingNameTextView = null;
    target.progressBar = null;
    target.percentageTextView = null;
  }
}
