/*
 * Binds the seven child views of tv_show_view_holder to TvShowViewHolder's fields by id and checks
 * each view's type, and unbind sets those fields back to null. The constructor must run before the
 * view holder's constructor body uses avatarImageView.
 */
package com.renleria.tntclub.screens.tv_program.detail.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.ui.AspectRatioImageView;

public class TvShowViewHolder_ViewBinding implements Unbinder {
  private TvShowViewHolder target;

  @UiThread
  public TvShowViewHolder_ViewBinding(TvShowViewHolder target, View source) {
    this.target = target;

    // Each findRequiredView throws if the row layout lacks the id, and castView throws if the
    // found view is not the expected class.
    target.dateTextView = Utils.castView(Utils.findRequiredView(source, R.id.date_text_view, "field 'dateTextView'"), R.id.date_text_view, "field 'dateTextView'", TextView.class);
    target.avatarImageView = Utils.castView(Utils.findRequiredView(source, R.id.avatar_image_view, "field 'avatarImageView'"), R.id.avatar_image_view, "field 'avatarImageView'", AspectRatioImageView.class);
    target.titleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'"), R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.subtitle_text_view, "field 'subtitleTextView'"), R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
    target.typeTextView = Utils.castView(Utils.findRequiredView(source, R.id.type_text_view, "field 'typeTextView'"), R.id.type_text_view, "field 'typeTextView'", TextView.class);
    // The ivShowSubscribeSign view has to be an AppCompatImageButton, because bind changes its
    // background resource and its click listener.
    target.subscribeIcon = Utils.castView(Utils.findRequiredView(source, R.id.ivShowSubscribeSign, "field 'subscribeIcon'"), R.id.ivShowSubscribeSign, "field 'subscribeIcon'", AppCompatImageButton.class);
    // The vFirstShowSign view has to be a FrameLayout, because bind shows it only for the current
    // show.
    target.firstShowSign = Utils.castView(Utils.findRequiredView(source, R.id.vFirstShowSign, "field 'firstShowSign'"), R.id.vFirstShowSign, "field 'firstShowSign'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TvShowViewHolder target = this.target;
    // unbind works only once; a repeat call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to its views once the bindings are
    // cleared.
    target.dateTextView = null;
    target.avatarImageView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.typeTextView = null;
    target.subscribeIcon = null;
    target.firstShowSign = null;
  }
}
