/*
 * Binds the voting text row's title and question TextViews from the row view and clears both on
 * unbind.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.voting;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;

public class FeedVotingTextViewHolder_ViewBinding implements Unbinder {
  private FeedVotingTextViewHolder target;

  public FeedVotingTextViewHolder_ViewBinding(FeedVotingTextViewHolder target, View source) {
    this.target = target;

    // Both ids are required TextViews; if either is missing, binding throws IllegalStateException.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.question_text_view, "field 'questionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedVotingTextViewHolder target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.questionTextView = null;
  }
}
