/*
 * Binds the quiz progress row's QuizProgressBar and its label TextView from the row view, and
 * clears both fields on unbind.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.quiz;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.views.QuizProgressBar;

public class FeedQuizProgressBarViewHolder_ViewBinding implements Unbinder {
  private FeedQuizProgressBarViewHolder target;

  public FeedQuizProgressBarViewHolder_ViewBinding(FeedQuizProgressBarViewHolder target, View source) {
    this.target = target;

    // The view under quiz_progress_bar must be a QuizProgressBar from the feed views package;
    // another type or a missing id throws IllegalStateException.
    target.quizProgressBar = Utils.findRequiredViewAsType(source, R.id.quiz_progress_bar, "field 'quizProgressBar'", QuizProgressBar.class);
    target.progressBarTextView = Utils.findRequiredViewAsType(source, R.id.progress_bar_text_view, "field 'progressBarTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedQuizProgressBarViewHolder target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quizProgressBar = null;
    target.progressBarTextView = null;
  }
}
