/*
 * Connects CommentViewHolder's view fields to the views inside a row and later releases them. The
 * constructor looks up each view by id in the source view and casts it to the field's type. unbind
 * drops the link to the holder before nulling every field, so it can run only once.
 */
package com.renleria.tntclub.screens.comments.adapter.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.views.LikeLayout;

public class CommentViewHolder_ViewBinding implements Unbinder {
  private CommentViewHolder target;

  public CommentViewHolder_ViewBinding(CommentViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is absent from source, and
    // castView does the same when the view has another type.
    target.mainLayout = Utils.castView(Utils.findRequiredView(source, R.id.main_layout, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'", ViewGroup.class);
    target.profileImageView = Utils.castView(Utils.findRequiredView(source, R.id.profile_image_view, "field 'profileImageView'"), R.id.profile_image_view, "field 'profileImageView'", ImageView.class);
    target.badgeImageView = Utils.castView(Utils.findRequiredView(source, R.id.badge_image_view, "field 'badgeImageView'"), R.id.badge_image_view, "field 'badgeImageView'", ImageView.class);
    target.nameTextView = Utils.castView(Utils.findRequiredView(source, R.id.name_text_view, "field 'nameTextView'"), R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.messageTextView = Utils.castView(Utils.findRequiredView(source, R.id.message_text_view, "field 'messageTextView'"), R.id.message_text_view, "field 'messageTextView'", TextView.class);
    target.dateTextView = Utils.castView(Utils.findRequiredView(source, R.id.date_text_view, "field 'dateTextView'"), R.id.date_text_view, "field 'dateTextView'", TextView.class);
    // bottomSeparator is declared as a plain View, so no cast is needed.
    target.bottomSeparator = Utils.findRequiredView(source, R.id.bottom_separator, "field 'bottomSeparator'");
    target.likeLayout = Utils.castView(Utils.findRequiredView(source, R.id.like_layout, "field 'likeLayout'"), R.id.like_layout, "field 'likeLayout'", LikeLayout.class);
    target.replayIcon = Utils.castView(Utils.findRequiredView(source, R.id.replay_icon, "field 'replayIcon'"), R.id.replay_icon, "field 'replayIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be garbage-collected even while the holder
    // object is still reachable.
    target.mainLayout = null;
    target.profileImageView = null;
    target.badgeImageView = null;
    target.nameTextView = null;
    target.messageTextView = null;
    target.dateTextView = null;
    target.bottomSeparator = null;
    target.likeLayout = null;
    target.replayIcon = null;
  }
}
