/*
 * ButterKnife binding that fills the nine view fields of FeedCommentViewHolder from its item view
 * when constructed, and nulls them in unbind. The holder stays in target only until unbind clears
 * it, so a second call fails with IllegalStateException instead of clearing twice.
 */
package com.renleria.tntclub.screens.feed.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.views.LikeLayout;

public class FeedCommentViewHolder_ViewBinding implements Unbinder {
  private FeedCommentViewHolder target;

  public FeedCommentViewHolder_ViewBinding(FeedCommentViewHolder target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", ViewGroup.class);
    // bottomSeparator uses findRequiredView with no type check, so any view class fits. Every
    // other lookup also checks the class and throws on a mismatch or a missing id.
    target.bottomSeparator = Utils.findRequiredView(source, R.id.bottom_separator, "field 'bottomSeparator'");
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_image_view, "field 'profileImageView'", ImageView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_text_view, "field 'messageTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", LikeLayout.class);
    target.replayIcon = Utils.findRequiredViewAsType(source, R.id.replay_icon, "field 'replayIcon'", ImageView.class);
    target.badgeImageView = Utils.findRequiredViewAsType(source, R.id.badge_image_view, "field 'badgeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedCommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references its views, so it does not keep them alive.
    target.mainLayout = null;
    target.bottomSeparator = null;
    target.profileImageView = null;
    target.messageTextView = null;
    target.dateTextView = null;
    target.nameTextView = null;
    target.likeLayout = null;
    target.replayIcon = null;
    target.badgeImageView = null;
  }
}
