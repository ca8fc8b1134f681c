/*
 * Binds the three views of a VotingNothingViewHolder to their ids in the given view. Binding fails
 * if a required view is missing or has the wrong type, and unbind clears those fields again.
 */
package com.renleria.tntclub.screens.voting.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class VotingNothingViewHolder_ViewBinding implements Unbinder {
  private VotingNothingViewHolder target;

  public VotingNothingViewHolder_ViewBinding(VotingNothingViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and castView throws when the view is not the
    // expected class.
    target.cardView = Utils.castView(Utils.findRequiredView(source, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'", CardView.class);
    target.votingOptionImageView = Utils.castView(Utils.findRequiredView(source, R.id.voting_option_image_view, "field 'votingOptionImageView'"), R.id.voting_option_image_view, "field 'votingOptionImageView'", ImageView.class);
    target.votingNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.voting_name_text_view, "field 'votingNameTextView'"), R.id.voting_name_text_view, "field 'votingNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VotingNothingViewHolder target = this.target;
    // The first unbind nulls the target, so a second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.votingOptionImageView = null;
    target.votingNameTextView = null;
  }
}
