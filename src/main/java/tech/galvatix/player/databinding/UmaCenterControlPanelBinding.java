/*
 * Gives typed access to the center control panel layout: its play button, previous and next
 * buttons, their container and the progress bar. Both inflate overloads inflate the layout without
 * attaching it and pass the result to bind. bind looks up each required child by ID, wraps the
 * play button and the progress bar in their own binding objects, and then builds this object. If
 * any child is missing, it throws with that view's resource name. The layout's root serves as both
 * rootView and umaCenterControls, so it must be a ConstraintLayout.
 */
package tech.galvatix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.galvatix.player.R;
import tech.galvatix.player.internal.core.widget.UmaImageView;

public final class UmaCenterControlPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UmaButtonCenterPlayBinding umaButtonCenterPlay;

  /**
   * Same object as the root view; bind takes it from the root itself instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout umaCenterControls;

  @NonNull
  public final UmaImageView umaNextButton;

  @NonNull
  public final UmaImageView umaPrevButton;

  @NonNull
  public final RelativeLayout umaPrevNextButtons;

  @NonNull
  public final UmaProgressBarBinding umaProgressBar;

  private UmaCenterControlPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull UmaButtonCenterPlayBinding umaButtonCenterPlay,
      @NonNull ConstraintLayout umaCenterControls, @NonNull UmaImageView umaNextButton,
      @NonNull UmaImageView umaPrevButton, @NonNull RelativeLayout umaPrevNextButtons,
      @NonNull UmaProgressBarBinding umaProgressBar) {
    this.rootView = rootView;
    this.umaButtonCenterPlay = umaButtonCenterPlay;
    this.umaCenterControls = umaCenterControls;
    this.umaNextButton = umaNextButton;
    this.umaPrevButton = umaPrevButton;
    this.umaPrevNextButtons = umaPrevNextButtons;
    this.umaProgressBar = umaProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaCenterControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached nowhere and the caller must add
    // getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmaCenterControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while keeping the returned root the layout's
    // own root. When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.uma_center_control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmaCenterControlPanelBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out reports the missing view.
    int id;
    missingId: {
      id = R.id.uma_button_center_play;
      View umaButtonCenterPlay = ViewBindings.findChildViewById(rootView, id);
      if (umaButtonCenterPlay == null) {
        break missingId;
      }
      // The nested bind does its own lookups, so a missing view inside the play button throws from
      // there and names that view's ID.
      UmaButtonCenterPlayBinding binding_umaButtonCenterPlay = UmaButtonCenterPlayBinding.bind(umaButtonCenterPlay);

      // The cast is unchecked; if the layout root is not a ConstraintLayout, this throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout umaCenterControls = (ConstraintLayout) rootView;

      id = R.id.uma_next_button;
      UmaImageView umaNextButton = ViewBindings.findChildViewById(rootView, id);
      if (umaNextButton == null) {
        break missingId;
      }

      id = R.id.uma_prev_button;
      UmaImageView umaPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (umaPrevButton == null) {
        break missingId;
      }

      id = R.id.uma_prev_next_buttons;
      RelativeLayout umaPrevNextButtons = ViewBindings.findChildViewById(rootView, id);
      if (umaPrevNextButtons == null) {
        break missingId;
      }

      id = R.id.uma_progress_bar;
      View umaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (umaProgressBar == null) {
        break missingId;
      }
      // The progress bar is bound last, so its inner views are checked only after every other
      // child here has been found.
      UmaProgressBarBinding binding_umaProgressBar = UmaProgressBarBinding.bind(umaProgressBar);

      return new UmaCenterControlPanelBinding((ConstraintLayout) rootView,
          binding_umaButtonCenterPlay, umaCenterControls, umaNextButton, umaPrevButton,
          umaPrevNextButtons, binding_umaProgressBar);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
