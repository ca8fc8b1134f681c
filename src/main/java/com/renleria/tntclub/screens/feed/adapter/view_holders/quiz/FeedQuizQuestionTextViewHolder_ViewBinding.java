/*
 * Binds the quiz question row's one TextView under text_view and nulls it on unbind.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.quiz;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;

public class FeedQuizQuestionTextViewHolder_ViewBinding implements Unbinder {
  private FeedQuizQuestionTextViewHolder target;

  public FeedQuizQuestionTextViewHolder_ViewBinding(FeedQuizQuestionTextViewHolder target, View source) {
    this.target = target;

    // The id is required; if it is missing or not a TextView, construction throws
    // IllegalStateException.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedQuizQuestionTextViewHolder target = this.target;
    // Unbinding twice throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
