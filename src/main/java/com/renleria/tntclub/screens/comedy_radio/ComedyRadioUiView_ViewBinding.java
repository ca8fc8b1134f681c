/*
 * Binds the three views ComedyRadioUiView uses (track name text, play/pause button and background
 * image) from an inflated layout by id, and clears them again on unbind.
 */
package com.renleria.tntclub.screens.comedy_radio;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.ohoussein.playpause.PlayPauseView;

public class ComedyRadioUiView_ViewBinding implements Unbinder {
  private ComedyRadioUiView target;

  @UiThread
  public ComedyRadioUiView_ViewBinding(ComedyRadioUiView target, View source) {
    this.target = target;

    target.radioTrackNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.radio_track_name, "field 'radioTrackNameTextView'"), R.id.radio_track_name, "field 'radioTrackNameTextView'", TextView.class);
    target.playPauseView = Utils.castView(Utils.findRequiredView(source, R.id.pause_play_button, "field 'playPauseView'"), R.id.pause_play_button, "field 'playPauseView'", PlayPauseView.class);
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.ivComedyRadioBg, "field 'imageView'"), R.id.ivComedyRadioBg, "field 'imageView'", AppCompatImageView.class);
  }

  /**
   * Can run only once: the cleared target makes a second call throw, and nulling the fields drops
   * the view references held by ComedyRadioUiView.
   */
  @Override
  public void unbind() {
    ComedyRadioUiView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioTrackNameTextView = null;
    target.playPauseView = null;
    target.imageView = null;
  }
}
