/*
 * Binds the quiz detail row's single Button under detail_button and nulls it on unbind; a missing
 * or non-Button view throws while binding.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.quiz;

import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;

public class FeedQuizDetailButtonViewHolder_ViewBinding implements Unbinder {
  private FeedQuizDetailButtonViewHolder target;

  public FeedQuizDetailButtonViewHolder_ViewBinding(FeedQuizDetailButtonViewHolder target, View source) {
    this.target = target;

    target.detailButton = Utils.findRequiredViewAsType(source, R.id.detail_button, "field 'detailButton'", Button.class);
  }

  @Override
  public void unbind() {
    FeedQuizDetailButtonViewHolder target = this.target;
    // Releasing twice throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailButton = null;
  }
}
