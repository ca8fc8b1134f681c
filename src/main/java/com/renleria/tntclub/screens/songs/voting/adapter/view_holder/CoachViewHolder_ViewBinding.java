/*
 * Puts the coach row's avatar and name views into CoachViewHolder at construction and clears them
 * again on unbind.
 */
package com.renleria.tntclub.screens.songs.voting.adapter.view_holder;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;
import com.renleria.tntclub.common.ui.SquareImageView;

public class CoachViewHolder_ViewBinding implements Unbinder {
  private CoachViewHolder target;

  public CoachViewHolder_ViewBinding(CoachViewHolder target, View source) {
    this.target = target;

    // Throws unless a view with this id exists and is a SquareImageView.
    target.coachAvatar = Utils.findRequiredViewAsType(source, R.id.coach_avatar, "field 'coachAvatar'", SquareImageView.class);
    target.coachName = Utils.findRequiredViewAsType(source, R.id.coach_name, "field 'coachName'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachViewHolder target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coachAvatar = null;
    target.coachName = null;
  }
}
