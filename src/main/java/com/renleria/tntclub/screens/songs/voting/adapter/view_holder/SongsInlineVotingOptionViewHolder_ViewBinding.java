/*
 * Connects a SongsInlineVotingOptionViewHolder's view fields to the child views of its item
 * layout, and clears them again on unbind. The constructor looks up each id under source and
 * stores the cast view in the holder. unbind nulls the same seven fields, so one binding object
 * serves a single bind and unbind pair.
 */
package com.renleria.tntclub.screens.songs.voting.adapter.view_holder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;

public class SongsInlineVotingOptionViewHolder_ViewBinding implements Unbinder {
  private SongsInlineVotingOptionViewHolder target;

  public SongsInlineVotingOptionViewHolder_ViewBinding(SongsInlineVotingOptionViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when an id is missing under source or the view is not of
    // the given class. A layout lacking any of these seven views therefore fails here, when the
    // holder is bound, rather than later when the field is used.
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", FrameLayout.class);
    target.votingOptionImageView = Utils.findRequiredViewAsType(source, R.id.voting_option_image_view, "field 'votingOptionImageView'", ImageView.class);
    target.votingOptionNameTextView = Utils.findRequiredViewAsType(source, R.id.voting_option_name_text_view, "field 'votingOptionNameTextView'", TextView.class);
    target.percentageTextView = Utils.findRequiredViewAsType(source, R.id.percentage_text_view, "field 'percentageTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.voteButton = Utils.findRequiredViewAsType(source, R.id.vote_button, "field 'voteButton'", Button.class);
    target.songsEpicaVote = Utils.findRequiredViewAsType(source, R.id.songs_epica_vote, "field 'songsEpicaVote'", ImageView.class);
  }

  @Override
  public void unbind() {
    SongsInlineVotingOptionViewHolder target = this.target;
    // The binding's own target field doubles as the "still bound" flag. Clearing it before the
    // holder's fields makes any second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonLayout = null;
    target.votingOptionImageView = null;
    target.votingOptionNameTextView = null;
    target.percentageTextView = null;
    target.progressBar = null;
    target.voteButton = null;
    target.songsEpicaVote = null;
  }
}
