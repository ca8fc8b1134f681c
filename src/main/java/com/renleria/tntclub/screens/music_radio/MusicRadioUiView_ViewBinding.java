/*
 * Binds MusicRadioUiView's five view fields to children of a source view by ID, and clears them
 * again on unbind. Each lookup uses ButterKnife's required-view check, so a missing ID or a view
 * of the wrong class throws with the field name in the message. unbind works only once: it nulls
 * the stored target first, so a second call throws IllegalStateException.
 */
package com.renleria.tntclub.screens.music_radio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.ohoussein.playpause.PlayPauseView;

public class MusicRadioUiView_ViewBinding implements Unbinder {
  private MusicRadioUiView target;

  @UiThread
  public MusicRadioUiView_ViewBinding(MusicRadioUiView target, View source) {
    this.target = target;

    // If a lookup throws, the fields after it in this constructor stay unbound.
    target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.root_view, "field 'rootView'"), R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.pausePlayButton = Utils.castView(Utils.findRequiredView(source, R.id.pause_play_button, "field 'pausePlayButton'"), R.id.pause_play_button, "field 'pausePlayButton'", PlayPauseView.class);
    target.artistNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.artist_name_text_view, "field 'artistNameTextView'"), R.id.artist_name_text_view, "field 'artistNameTextView'", TextView.class);
    target.songNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.song_name_text_view, "field 'songNameTextView'"), R.id.song_name_text_view, "field 'songNameTextView'", TextView.class);
    target.songCoverImageView = Utils.castView(Utils.findRequiredView(source, R.id.song_cover_image_view, "field 'songCoverImageView'"), R.id.song_cover_image_view, "field 'songCoverImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicRadioUiView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, which is what makes a repeat
    // call fail at the check above.
    this.target = null;

    // Nulling the view fields lets the views be collected while the MusicRadioUiView object itself
    // lives on.
    target.rootView = null;
    target.pausePlayButton = null;
    target.artistNameTextView = null;
    target.songNameTextView = null;
    target.songCoverImageView = null;
  }
}
